package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

/** A row of the speed popup: the speed, highlighted when it is the one chosen. */
class SpeedConfigItemBinder : ItemBinder<SpeedConfig>() {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.conanlive_replay_speed_item, parent, false)

    override fun bind(view: View, item: SpeedConfig, selected: Boolean) {
        view as TextView
        view.text = view.context.getString(R.string.conanlive_replay_speed, item.speed.toString())
        view.isSelected = selected
        view.setTextColor(ContextCompat.getColor(view.context,
            if (selected) R.color.conanlive_speed_selected else R.color.conanlive_speed_normal))
    }
}
