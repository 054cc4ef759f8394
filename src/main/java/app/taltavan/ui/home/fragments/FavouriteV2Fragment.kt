/*
 * Inflates the favourites tab's layout through its view binding and returns the root. The binding
 * is not kept, so nothing in the layout is filled in or listened to.
 */
package app.taltavan.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.taltavan.databinding.FragmentNewStreamersListBinding

/**
 * The favourites tab: shows its layout only.
 */
class FavouriteV2Fragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentNewStreamersListBinding.inflate(inflater, container, false).root
}
