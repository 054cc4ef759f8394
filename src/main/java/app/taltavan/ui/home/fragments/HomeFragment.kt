/*
 * Returns the root of a newly inflated FragmentHomeBinding without keeping the binding or wiring
 * any view.
 */
package app.taltavan.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.taltavan.databinding.FragmentHomeBinding

/**
 * The old UI's home tab: shows its layout only.
 */
class HomeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentHomeBinding.inflate(inflater, container, false).root
}
