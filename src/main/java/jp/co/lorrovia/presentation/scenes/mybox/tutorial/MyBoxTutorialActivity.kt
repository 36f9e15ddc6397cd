package jp.co.lorrovia.presentation.scenes.mybox.tutorial

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentContainerBinding
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * Hosts the My Box tutorial pages. The pages share this activity's view model, so the event that
 * closes the tutorial reaches the activity, which then reports RESULT_OK to its starter.
 */
class MyBoxTutorialActivity : ActivityBase() {

    lateinit var binding: FragmentContainerBinding

    private val viewModel: MyBoxTutorialViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<FragmentContainerBinding>(
                this, R.layout.activity_mybox_tutorial)

        binding.lifecycleOwner = this

        // The container fragment pops itself on the same event; the activity then reports that
        // the tutorial was finished and closes.
        viewModel.events.observe(this, Observer {
            setResult(RESULT_OK)
            finish()
        })
    }
}
