/*
 * RecyclerView adapter for the settings list that maps each SettingsFragment row class to a view
 * type, inflates the matching data-binding layout and binds the row model into it. getItemViewType
 * drives both onCreateViewHolder and onBindViewHolder, so a row's class decides both its layout
 * and the cast applied when binding. The row list is kept as passed in and read by position. Only
 * switch rows receive the lifecycle owner.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SettingsItemBinding2
import jp.co.lorrovia.databinding.SettingsSwitchBinding
import jp.co.lorrovia.databinding.SettingsItemBinding

class SettingsAdapter(
        context: FragmentActivity, data:  ArrayList<SettingsFragment.Row>,
        lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes; any other row class gets 0, which onCreateViewHolder rejects.
     */
    companion object {
        private const val SECTION = 1
        private const val ITEM = 2
        private const val SWITCH = 3
    }

    private val items: List<SettingsFragment.Row> = data
    private val lifecycleOwner = lifecycleOwner
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        return when (data) {
            is SettingsFragment.SectionHeader -> SECTION
            is SettingsFragment.MenuItem -> ITEM
            is SettingsFragment.SwitchItem -> SWITCH
            else -> 0
        }
    }

    /**
     * An unknown view type, such as the 0 given to an unrecognised row class, throws
     * IllegalArgumentException instead of producing a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SECTION -> {
                SectionViewHolder(DataBindingUtil.inflate(inflater,
                        R.layout.row_settings_section, parent, false))
            }
            ITEM -> {
                ItemViewHolder(DataBindingUtil.inflate(inflater,
                        R.layout.row_settings_item, parent, false))
            }
            SWITCH -> {
                SwitchViewHolder(DataBindingUtil.inflate(inflater,
                        R.layout.row_settings_item_switch, parent, false))
            }
            else -> throw IllegalArgumentException("タイプが不正です")
        }
    }

    /**
     * The view type is recomputed from the row, so the holder cast matches the holder class
     * created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SECTION -> {
                (holder as SectionViewHolder).binding.viewModel = this.items.get(position) as SettingsFragment.SectionHeader
            }
            ITEM -> {
                val (rowBinding, model) = Pair((holder as ItemViewHolder).binding, this.items.get(position) as SettingsFragment.MenuItem)
                rowBinding.settingsItem = model
                // Both icon visibilities are set on every bind because holders are reused and
                // would otherwise keep a previous row's icons; the left icon shows only when the
                // item has an action.
                model.action?.let { rowBinding.iconLeft.visibility = View.VISIBLE } ?: run {
                    rowBinding.iconLeft.visibility = View.GONE
                }
                // A non-blank url overrides the left icon: an item with an action and url "x" ends
                // with left GONE and right VISIBLE, while an item with an action and a null or
                // blank url ends with left VISIBLE and right GONE.
                if (model.url.isNullOrBlank()) {
                    rowBinding.iconRight.visibility = View.GONE
                } else {
                    rowBinding.iconRight.visibility = View.VISIBLE
                    // A row that links to a URL shows only the right icon.
                    rowBinding.iconLeft.visibility = View.GONE
                }
            }
            SWITCH -> {
                val (rowBinding, model) = Pair((holder as SwitchViewHolder).binding, this.items.get(position) as SettingsFragment.SwitchItem)
                rowBinding.setting = model
                // With a lifecycle owner set, the switch binding can observe LiveData in its model
                // and refresh when it changes.
                rowBinding.lifecycleOwner = this.lifecycleOwner
            }
        }
    }

    /**
     * Each holder keeps only its binding, so onBindViewHolder can set the layout variables on it.
     */
    inner class SectionViewHolder(binding_: SettingsItemBinding) : RecyclerView.ViewHolder(binding_.root) {
        val binding = binding_
    }

    inner class ItemViewHolder(binding_: SettingsItemBinding2) : RecyclerView.ViewHolder(binding_.root) {
        val binding = binding_
    }

    inner class SwitchViewHolder(binding_: SettingsSwitchBinding) : RecyclerView.ViewHolder(binding_.root) {
        val binding = binding_
    }
}
