package unnamed

/** Wants the replay controller once there is one. */
fun interface ReplayEngineCtrlClaimer {
    fun claim(replayCtrl: ReplayController)
}

/** Keeps the claimers: claim hands the controller to each, and a claimer added later gets it at once. */
class ReplayEngineCtrlClaimerStash {
    private val claimers: MutableList<ReplayEngineCtrlClaimer> = ArrayList()
    private var replayCtrl: ReplayController? = null

    fun addClaimer(claimer: ReplayEngineCtrlClaimer) {
        claimers.add(claimer)
        replayCtrl?.let { claimer.claim(it) }
    }

    fun claim(replayCtrl: ReplayController) {
        this.replayCtrl = replayCtrl
        claimers.forEach { it.claim(replayCtrl) }
    }
}
