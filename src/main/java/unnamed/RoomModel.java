package unnamed;

/** What a room is about: its episode. */
public interface RoomModel {
    int getEpisodeId();
}
