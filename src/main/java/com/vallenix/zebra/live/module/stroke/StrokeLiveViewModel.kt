package com.vallenix.zebra.live.module.stroke

/** The strokes of a live class, as the engine pushes them. */
class StrokeLiveViewModel : StrokeViewModel()
