/*
 * Binds a campaign screen layout to a CampaignViewModel: the detailSource LiveData decides whether
 * a banner card is shown and how it scrolls with the app bar, and progressVisibility sets the
 * progress bar's visibility. Setters, invalidateAll and LiveData callbacks only OR bits into
 * dirtyFlags under a lock and then request a rebind. executeBindings takes and clears those bits
 * in one step and runs only the blocks whose masks they hit. The two LiveData are registered under
 * local ids 0 and 1, which onFieldChange maps back to bits 1 and 2.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import campaign.CampaignBrazeAdBannerUiModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.campaign.CampaignViewModel
import jp.co.lorrovia.presentation.view.ViewBindingAdapters
import jp.co.lorrovia.utils.Event2
import jp.co.evtevan.jetpack.ui.cards.LDICardView
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

class CampaignViewBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : CampaignBinding2(
    component, root, os[4] as AppBarLayout?,
    os[1] as LDICardView?,
    os[5] as LDIImageView?, os[2] as ProgressBar?, os[9] as RecyclerView?,
    os[0] as SwipeRefreshLayout?, os[7] as TabLayout?
) {
    /**
     * Bits: 1 is detailSource, 2 is progressVisibility, 4 means the view model was replaced and 8
     * means a full invalidation. Bits 16 to 128 appear only in the local copy inside
     * executeBindings. invalidateAll in init overwrites the -1 start value with 8.
     */
    var dirtyFlags: Long = -1

    /**
     * Slots 0 to 2 are not listed in sViewsWithIds, and their tags are cleared here. Then bit 8 is
     * set, so the first pass runs every block.
     */
    init {
        this.campaignCard.setTag(null)
        this.progressBar.setTag(null)
        this.swipeRefresh.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills a 10-slot array and puts each view whose id is in sViewsWithIds at the
     * slot listed there. The private constructor then casts each slot to the type the base class
     * takes.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root,
        ViewDataBinding.mapBindings(
            component,
            root,
            10,
            null,
            sViewsWithIds
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (dirtyFlags != 0L) true else false }
    }

    /**
     * Reading and zeroing the flags inside one lock means a change that arrives during a pass sets
     * fresh bits for the next pass instead of being lost. Mask 13 is bits 1, 4 and 8 (card), and
     * mask 14 is bits 2, 4 and 8 (progress bar). Bit 4 sits in both, so a new view model re-reads
     * and re-registers both LiveData.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var JavaLangObjectRawTypeDevelopData: Event2<*>? = null
        var JavaLangObjectRawTypeDevelopEvent2DataVisibility: Int = 0
        var android2databindingViewDataBindingcampaignCardVisibility: Int = 0
        var androidDatabindingViewDataBindingSafeUnboxToEvent2DataVisibility: Int = 0
        var campaignCardScrollFlags: Int = 0
        var androidDatabindingViewDataBindingSafeUnboxToInt: Int = 0
        var campaignViewModel1: CampaignViewModel? = this.mCampaignViewModel
        var android2databindingViewDataBindingcampaignCardVisibilityManaged = false
        if (dirtyFlags and 15L != 0L) {
            if (dirtyFlags and 13L != 0L) {
                var campaignViewModelGetDetailSource: LiveData<*>? = null
                if (campaignViewModel1 != null) {
                    campaignViewModelGetDetailSource = campaignViewModel1.detailSource
                }
                // With a null view model, null is registered for slot 0, so no earlier LiveData
                // keeps driving the card.
                updateLiveDataRegistration(0, campaignViewModelGetDetailSource)
                JavaLangObjectRawTypeDevelopData =
                    (if (campaignViewModelGetDetailSource != null) campaignViewModelGetDetailSource.getValue() else null) as Event2<*>?
                android2databindingViewDataBindingcampaignCardVisibilityManaged =
                    JavaLangObjectRawTypeDevelopData == null
                // Bits 16 and 64 mark that the banner data is present, 32 and 128 that it is missing
                dirtyFlags =
                    if (android2databindingViewDataBindingcampaignCardVisibilityManaged)
                        dirtyFlags or 32L or 128L
                    else
                        dirtyFlags or 16L or 64L
            }
            if (dirtyFlags and 14L != 0L) {
                var campaignViewModelGetProgressVisibility: LiveData<*>? = null
                if (campaignViewModel1 != null) {
                    campaignViewModelGetProgressVisibility = campaignViewModel1.progressVisibility
                }
                updateLiveDataRegistration(1, campaignViewModelGetProgressVisibility)
                androidDatabindingViewDataBindingSafeUnboxToInt =
                    ViewDataBinding.safeUnbox(campaignViewModelGetProgressVisibility?.value as Int?)
            }
        }
        // Mask 80 holds only the bits added for a non-null event. Example: content visibility 8
        // gives card visibility 8 and scroll value 0, while null content gives visibility 0 and
        // scroll value 1.
        if (dirtyFlags and 80L != 0L) {
            JavaLangObjectRawTypeDevelopEvent2DataVisibility =
                if (JavaLangObjectRawTypeDevelopData != null)
                    (JavaLangObjectRawTypeDevelopData.content as CampaignBrazeAdBannerUiModel?)?.visibility ?: 0
                else
                    0
            // The card scrolls with the app bar only while the banner is visible
            androidDatabindingViewDataBindingSafeUnboxToEvent2DataVisibility =
                if (dirtyFlags and 16L != 0L && JavaLangObjectRawTypeDevelopEvent2DataVisibility == 0)
                    1 else
                    0
        }
        // A null event overrides both derived values, giving scroll flags 0 and View.GONE.
        if (dirtyFlags and 13L != 0L) {
            campaignCardScrollFlags =
                if (android2databindingViewDataBindingcampaignCardVisibilityManaged) 0 else
                    androidDatabindingViewDataBindingSafeUnboxToEvent2DataVisibility
            android2databindingViewDataBindingcampaignCardVisibility =
                if (android2databindingViewDataBindingcampaignCardVisibilityManaged) View.GONE else
                    JavaLangObjectRawTypeDevelopEvent2DataVisibility
        }
        if (dirtyFlags and 13L != 0L) {
            val javaLangObjectRawTypeDevelopBindingAdapters =
                ViewBindingAdapters.DEFAULT_VALUE
            val campaignCardLayoutParams = campaignCard.layoutParams
            // Scroll flags are applied only when the card has AppBarLayout.LayoutParams; its
            // visibility is set either way.
            if (campaignCardLayoutParams is AppBarLayout.LayoutParams)
                campaignCardLayoutParams.setScrollFlags(
                    campaignCardScrollFlags
                )
            campaignCard.setVisibility(android2databindingViewDataBindingcampaignCardVisibility)
        }
        if (dirtyFlags and 14L != 0L) {
            // safeUnbox turns a missing value into 0, which is View.VISIBLE, so the bar shows
            // until the LiveData holds a value.
            progressBar.setVisibility(androidDatabindingViewDataBindingSafeUnboxToInt)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeCampaignViewModelDetailSource(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeCampaignViewModelProgressVisibility(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true, which lets a rebind be scheduled; any other
     * field id changes nothing.
     */
    fun onChangeCampaignViewModelDetailSource(
        campaignViewModelDetailSource: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * This follows the same rule as the detail handler but sets bit 2, which feeds the progress
     * block.
     */
    fun onChangeCampaignViewModelProgressVisibility(
        campaignViewModelProgressVisibility: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 54 is accepted, and its value is cast to CampaignViewModel; every other id
     * returns false.
     */
    override fun setVariable(variableId: Int, vaule: Any?): Boolean {
        var isVaule: Boolean
        when (variableId) {
            54 -> {
                setViewModel(vaule as CampaignViewModel?)
                isVaule = true
            }
            else -> isVaule = false
        }
        return isVaule
    }

    /**
     * Sets bit 4, which matches both masks, then notifies listeners of id 54 and requests a
     * rebind.
     */
    override fun setViewModel(viewModel: CampaignViewModel?) {
        this.mCampaignViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(54)
        super.requestRebind()
    }

    companion object {
        /**
         * Maps each view id to its array slot; of these slots, only 4, 5, 7 and 9 are passed to
         * the base class.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.coordinatorLayout, 3)
            put(R.id.appBarLayout, 4)
            put(R.id.imgAdBanner, 5)
            put(R.id.tabContainer, 6)
            put(R.id.tabLayout, 7)
            put(R.id.divider, 8)
            put(R.id.recyclerView, 9)
        }
    }
}
