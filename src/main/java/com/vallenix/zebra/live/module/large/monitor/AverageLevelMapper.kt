/*
 * Maps a chunk of mic levels to its average, rounded up to an integer.
 */
package com.vallenix.zebra.live.module.large.monitor

import kotlin.math.ceil

object AverageLevelMapper : Function1<List<Int>, Int> {
    override fun invoke(levels: List<Int>): Int {
        return ceil(levels.average()).toInt()
    }
}
