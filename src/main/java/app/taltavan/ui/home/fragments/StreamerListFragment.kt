package app.taltavan.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.taltavan.databinding.FragmentStreamerListBinding

/**
 * The new UI's home tab without the three-pic UI: shows its layout only.
 */
class StreamerListFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentStreamerListBinding.inflate(inflater, container, false).root
}
