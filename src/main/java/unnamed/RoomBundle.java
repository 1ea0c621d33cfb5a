package unnamed;

import androidx.annotation.Nullable;

/** What a class room is started with: the episode, its teacher, and for a replay the replay info. */
public class RoomBundle implements RoomModel {
    private final int episodeId;
    private final int teacherId;
    @Nullable
    private final LiveReplayInfo replayInfo;

    public RoomBundle(int episodeId, int teacherId, @Nullable LiveReplayInfo replayInfo) {
        this.episodeId = episodeId;
        this.teacherId = teacherId;
        this.replayInfo = replayInfo;
    }

    @Override
    public int getEpisodeId() {
        return episodeId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    @Nullable
    public LiveReplayInfo getReplayInfo() {
        return replayInfo;
    }
}
