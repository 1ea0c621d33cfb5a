package unnamed;

/** The running class room as its view models see it. */
public interface RoomInterface<T extends RoomModel> {
    /** The room itself (a conan.BaseRoom). */
    Object getRoom();

    /** The room's model: its episode. */
    T getRoomInfo();

    /** What the room was started with. */
    RoomBundle getRoomBundle();
}
