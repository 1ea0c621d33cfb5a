/*
 * Base of the room's view models: each gets a logger tagged with its runtime class's simple name
 * and holds the room interface that inject sets.
 */
package com.vallenix.zebra.live.common.mvvm;

import androidx.lifecycle.ViewModel;

import unnamed.RoomInterface;
import unnamed.RoomModel;

/** The room's view models: a logger, and the room the start injects. */
public class BaseViewModel extends ViewModel {
    private final Logger logger = new Logger(getClass().getSimpleName());
    protected RoomInterface<?> roomInterface;

    public Logger getLogger() {
        return logger;
    }

    public <T extends RoomModel> void inject(RoomInterface<T> roomInterface) {
        this.roomInterface = roomInterface;
    }

    @SuppressWarnings("unchecked")
    public <T extends RoomModel> RoomInterface<T> getRoomInterface() {
        // The cast is unchecked, so the caller's T is not verified here; a wrong type shows only
        // when a value is used.
        return (RoomInterface<T>) roomInterface;
    }
}
