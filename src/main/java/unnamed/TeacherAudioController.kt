package unnamed

/** The engine's control of the teacher's audio and of the own microphone. */
interface TeacherAudioController {
    fun enableTeacherAudio(teacherId: Int)

    fun disableTeacherAudio(teacherId: Int)

    /** The own microphone's input level. */
    fun getMicLevel(): Int
}
