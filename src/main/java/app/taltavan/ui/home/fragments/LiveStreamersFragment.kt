/*
 * Inflates FragmentOnlineBinding for this tab and returns only its root. The binding is dropped,
 * so no view in it is filled in or listened to.
 */
package app.taltavan.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.taltavan.databinding.FragmentOnlineBinding

/**
 * The live streaming tab: shows its layout only.
 */
class LiveStreamersFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOnlineBinding.inflate(inflater, container, false).root
}
