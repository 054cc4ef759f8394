package app.taltavan.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.taltavan.R

/**
 * The chat tab: shows its layout only.
 */
class ChatListFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_chat_list, container, false)

    companion object {
        /** Set when a message arrives, so the list knows to reload. */
        var refreshScreen = false
    }
}
