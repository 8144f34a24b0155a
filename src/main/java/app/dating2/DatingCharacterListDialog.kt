/*
 * Shows a full-height sheet listing dating characters in a one-column grid, fed by a
 * DatingViewModel created from the hosting activity's view model store. initViewModel must run
 * before setupViews, because it creates the lateinit adapter that setupViews attaches. onShown
 * then calls loadCharacters, and the result reaches the adapter through the companies observer.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating2

import app.extension.setThrottledClickListener
import app.banner.ViewModelCreator
import app.base3.BaseDeslaFragment as BaseSheetFragment
import app.dating.CharacterListAdapter
import app.dating.viewmodel.DatingViewModel
import app.extension.setSpacing
import app.extension.useGridLayoutManager
import org.koin.android.ext.android.getKoinScope
import com.obtefen.desla.databinding.DialogDatingCharacterListBinding
import repository.Result

class DatingCharacterListDialog : BaseSheetFragment<DialogDatingCharacterListBinding>() {

    lateinit var datingViewModel: DatingViewModel
    lateinit var characterListAdapter: CharacterListAdapter

    override fun onDismiss() {
        // No-op
    }

    override fun shouldMatchParentHeight(): Boolean = true

    override fun bindClicks() {
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
    }

    override fun setupViews() {
        with(binding) {
            rvCharacter.useGridLayoutManager(spanCount = 1)
            rvCharacter.setSpacing(spacingLeft = 30, spacingTop = 30)
            rvCharacter.adapter = characterListAdapter
        }
    }

    override fun initViewModel() {
        expandOnStart = true
        skipCollapsed = true
        // The view model is resolved from the hosting activity's store
        val activity = baseActivity!!
        val store = activity.viewModelStore
        datingViewModel = ViewModelCreator.createViewModel(
            DatingViewModel::class.java,
            store,
            store,
            activity.defaultViewModelCreationExtras,
            activity.getKoinScope(),
        ) as DatingViewModel
        characterListAdapter = CharacterListAdapter()
    }

    override fun observeState() {
        // Only Success changes the list: it submits a new copy sorted ascending by sortOrder, so
        // orders 3, 1, 2 become 1, 2, 3. Loading and Failure keep the list already shown. The
        // activity is the lifecycle owner, so this observer follows the activity's lifecycle
        // rather than the sheet's.
        datingViewModel.companies.observe(baseActivity!!) { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> characterListAdapter.submitList(result.data.sortedBy { it.sortOrder })
                is Result.Failure -> Unit
            }
        }
    }

    override fun onShown() {
        datingViewModel.loadCharacters()
    }
}
