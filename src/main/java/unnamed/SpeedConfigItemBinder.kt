/*
 * Binds each SpeedConfig row of the speed popup into a TextView inflated from
 * conanlive_replay_speed_item, reusing TextItemBinder's holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

/** A row of the speed popup: the speed, highlighted when it is the one chosen. */
class SpeedConfigItemBinder : ItemBinder<SpeedConfig, TextItemBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        TextItemBinder.Holder(inflater.inflate(R.layout.conanlive_replay_speed_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: TextItemBinder.Holder, item: SpeedConfig, selected: Boolean) {
        val view = holder.text
        view.text = view.context.getString(R.string.conanlive_replay_speed, item.speed.toString())
        view.isSelected = selected
        // Both the selected state and the colour are set on every bind, so a reused row showing
        // another speed never keeps the old highlight.
        view.setTextColor(ContextCompat.getColor(view.context,
            if (selected) R.color.conanlive_speed_selected else R.color.conanlive_speed_normal))
    }
}
