/*
 * Runs the signed-in home screen: a bottom navigation bar and a swipe-disabled ViewPager2 show
 * four layouts of three to five pages, chosen by the new-UI check and the three-picture and
 * live-streaming flags read from SharedPref. onCreate wires everything in a fixed order, then asks
 * HomeViewModel for user details, review tags, bonus and call events; observeEvent turns the
 * resulting events into pop-ups, an update banner, referrer reporting and an ongoing-call bar.
 * Local "IN_APP_NOTIFICATION" broadcasts slide in a message card unless the chat page is showing.
 * Permission prompts, the back-button exit dialog and per-process once-only flags in the companion
 * object round it out.
 */
package app.taltavan.ui.home

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.taltavan.App
import app.taltavan.R
import app.taltavan.common.agora.VideoCallEvent
import app.taltavan.common.agora.VideoCallEventType
import app.taltavan.common.utils.DateHelper
import app.taltavan.common.utils.Helper
import app.taltavan.common.utils.InAppUpdate
import app.taltavan.common.utils.badgeMenu.BadgeDrawerToggle
import app.taltavan.common.utils.extensions.changeTextToInitials
import app.taltavan.common.utils.sharedpref.SharedPref
import app.taltavan.data.model.LoginResponse
import app.taltavan.data.model.Metadata
import app.taltavan.data.model.User
import app.taltavan.databinding.ActivityHomeBinding
import app.taltavan.ui.SplashActivity
import app.taltavan.ui.bottomsheet.InterestAndLanguage
import app.taltavan.ui.bottomsheet.VerifyNumberSheet
import app.taltavan.ui.call.ZegoVideoCallActivity
import app.taltavan.ui.home.fragments.ChatListFragment
import app.taltavan.ui.home.fragments.FavouriteV2Fragment
import app.taltavan.ui.home.fragments.HomeFragment
import app.taltavan.ui.home.fragments.LiveStreamersFragment
import app.taltavan.ui.home.fragments.NewHomeFragment
import app.taltavan.ui.home.fragments.StreamerListFragment
import app.taltavan.ui.login.LoginActivity
import app.taltavan.ui.onboarding.SignupBonusNotificationActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_HomeActivity as a subclass of BaseActivity, and HomeActivity extends it with
 * its view-binding type; inflateLayout supplies that binding.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {


    /**
     * Built in setUpNavigation from the flags read there; the pager keeps it as its adapter.
     */
    private var mViewPagerAdapter: ViewPager2Adapter? = null

    /**
     * Created anew by each showNotificationView call to post the delayed hide; the card's click
     * listener clears its pending callbacks so a hide does not run after the user tapped through.
     */
    var handler: Handler? = null


    /**
     * The drawer, toggle, nav view and toolbar are lateinit: initViews must run before setNav,
     * which reads them, or access throws.
     */
    private lateinit var drawer: DrawerLayout

    private lateinit var toggle: BadgeDrawerToggle

    private lateinit var navigationView: NavigationView

    private lateinit var toolbar: Toolbar


    private var viewPager: ViewPager2? = null

    /**
     * Holds the raw LOGIN_RESPONSE JSON string that setNav parses.
     */
    private var response = ""

    /**
     * Kept so onDestroy can dismiss an exit dialog that is still showing.
     */
    private var alertDialog: AlertDialog? = null


    private var inAppUpdate: InAppUpdate? = null

    private var verifyNumberFragment: VerifyNumberSheet? = null


    private var bottomSheetFragment: InterestAndLanguage? = null

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Read from SharedPref in setUpNavigation; together with liveStreaming it decides the page
     * order, the menu and which page counts as the chat page.
     */
    private var hideFakeTab = true

    private var threePicUI = false

    private var liveStreaming = false

    /**
     * Must be registered as a field initializer, because registerForActivityResult has to be
     * called before the activity is started. Once notification permission is granted, it goes on
     * to request PERMISSIONS if permissionArrayGranted reports them missing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Timber.d("Permission granted")
                if (!permissionArrayGranted(PERMISSIONS)) {
                    requestPermissions(PERMISSION_REQ_FORWARD)
                }
            }
        }

    /**
     * Request codes told apart in onRequestPermissionsResult; only FORWARD and STAY trigger the
     * granted check there.
     */
    private val PERMISSION_REQ_FORWARD = 1010

    private val PERMISSION_NOTIFICATION = 1012

    private val PERMISSION_REQ_STAY = 1011

    /**
     * Permissions asked for through requestPermissions; permissionArrayGranted falls back to this
     * array when it is given null.
     */
    private var PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Set when the language sheet is dismissed, so that handlePopUp saves the chosen languages
     * once on the next user-metadata event.
     */
    private var updateLanguage = false

    private val context: Context
        get() = this

    /**
     * The order matters: views are bound before the drawer and pager are set up, the event
     * collector starts before the view model requests below are made, and onClicks reads
     * liveStreaming, which setUpNavigation sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This may start a new task, but onCreate still goes on with the setup below.
        isStreamerApp()
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = ContextCompat.getColor(context, R.color.home_screen_color)

        // Records in SharedPref that the home screen has been reached.
        SharedPref.setBoolean(context, "APP_ACCESS", true)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PERMISSIONS =
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS =
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
        }


        // Registers the receiver right away; onStart and onResume register it again, and onPause
        // removes it.
        val intentFilter = IntentFilter("IN_APP_NOTIFICATION")
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)

        // Holds the in-app update helper, which gets onResume, onActivityResult and onDestroy
        // forwarded from this activity.
        inAppUpdate = InAppUpdate(this)

        initViews()
        checkPermissions()
        observeEvent()
        setNav()
        setUpNavigation()
        onClicks()
        viewModel.getUserDetails()
        viewModel.getReviewTags()
        viewModel.observeCallEvents()
        viewModel.getBonus(context)
        // Pushes the stored VIP flag to the view model; if no value is stored, it uses whatever
        // SharedPref.getBoolean returns by default.
        viewModel.setVip(SharedPref.getBoolean(context, "IS_VIP"))
    }

    /**
     * When LoginActivity.isVitok() is true, it sends the user to SplashActivity in a fresh task:
     * NEW_TASK together with CLEAR_TASK removes this activity's task, and a fade replaces the
     * default transition.
     */
    private fun isStreamerApp() {
        if (LoginActivity.isVitok()) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private var referrerClient: InstallReferrerClient? = null

    // Sends the stored install referrer, or reads it from the Play install referrer service first
    private fun referrer() {

        try {
            val referrerString = SharedPref.getString(this, "REFERRER") ?: ""
            // An empty stored value means the referrer was never fetched, so the service is asked
            // once. The URL it returns is saved under REFERRER, so later calls skip the service
            // and resend the saved value.
            if (referrerString.isEmpty()) {
                referrerClient = InstallReferrerClient.newBuilder(this).build()
                referrerClient?.startConnection(object : InstallReferrerStateListener {

                    override fun onInstallReferrerSetupFinished(responseCode: Int) {

                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                // Connection established.
                                try {
                                    val response: ReferrerDetails? =
                                        referrerClient?.installReferrer

                                    if (response != null) {
                                        val referrerUrl: String = response.installReferrer


                                        SharedPref.setString(
                                            this@HomeActivity,
                                            "REFERRER",
                                            referrerUrl
                                        )
                                        Timber.e(
                                            "referrer " + referrerUrl
                                        )


                                        // Sent only after it is saved; if the service answers
                                        // anything but OK, nothing is stored or sent, and the next
                                        // call tries again.
                                        viewModel.sendReferrer(referrerUrl)
                                    }
                                } catch (e: java.lang.Exception) {
                                    Timber.e(e)
                                }


                            }

                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                Timber.e("Feature not supported..")
                            }

                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                Timber.e("Fail to establish connection")
                            }
                        }
                        // One answer is all it needs, so the service binding ends here.
                        referrerClient?.endConnection()
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        Timber.e("Service disconnected..")
                    }
                })
            } else {
                viewModel.sendReferrer(referrerString)
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    /**
     * Slides the card down from one card-height above its place over 200 ms, then schedules the
     * slide-out 3000 ms later. It also sets ChatListFragment.refreshScreen so the chat list knows
     * new messages arrived.
     */
    private fun showNotificationView() {
        val notif_cv = findViewById<CardView>(R.id.notif_cv)
        notif_cv.visibility = View.VISIBLE
        ChatListFragment.refreshScreen = true
        val animate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,  // fromXDelta
            Animation.RELATIVE_TO_SELF, 0f,  // toXDelta
            Animation.RELATIVE_TO_SELF, -1f,  // fromYDelta
            Animation.RELATIVE_TO_SELF, 0f
        ) // toYDelta
        animate.duration = 200
        notif_cv.startAnimation(animate)
        // Looper.myLooper() is non-null here because this runs from the broadcast receiver on the
        // main thread; the !! would throw on a thread without a looper.
        handler = Handler(Looper.myLooper()!!)
        handler?.postDelayed({ hideNotificationView(notif_cv) }, 3000)
    }

    /**
     * Reverses the slide-in: the card moves up by its own height in 200 ms and is set to GONE when
     * the animation ends.
     */
    private fun hideNotificationView(notif_cv: CardView) {
        val animate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,  // fromXDelta
            Animation.RELATIVE_TO_SELF, 0f,  // toXDelta
            Animation.RELATIVE_TO_SELF, 0f,  // fromYDelta
            Animation.RELATIVE_TO_SELF, -1f
        ) // toYDelta
        animate.duration = 200
        notif_cv.startAnimation(animate)

        // The listener is attached after startAnimation, which is enough because the animation
        // only runs on later frames, so onAnimationEnd still fires.
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                notif_cv.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * Fills the in-app card with the sender's name and avatar, loaded through Glide. Media and
     * gift message types show a fixed label instead of the body; any other type, for example a
     * plain text message, shows the message text itself.
     */
    private fun setNotificationValues(
        senderImage: String,
        senderName: String,
        message: String,
        messageType: String
    ) {

        val title_TV = findViewById<TextView>(R.id.titleT)
        val text_TV = findViewById<TextView>(R.id.textT)
        val userAvatar_IV = findViewById<ImageView>(R.id.avatarT)
        title_TV.text = senderName
        Glide.with(applicationContext)
            .load(senderImage)
            .into(userAvatar_IV)
        when (messageType) {
            "GIFT_SENT" -> {
                text_TV.text = "Gift Received!"
            }

            "GIFT_REQUEST" -> {
                text_TV.text = "Gift is Requested"
            }

            "AUDIO" -> {
                text_TV.text = getString(R.string.audio_item)
            }

            "IMAGE" -> {
                text_TV.text = getString(R.string.image_item)
            }

            "VIDEO" -> {
                text_TV.text = getString(R.string.video_item)
            }

            "LOCKED_IMAGE" -> {
                text_TV.text = getString(R.string.locked_image_item)
            }

            else -> text_TV.text = message
        }

    }


    /**
     * Shows the in-app card for each "IN_APP_NOTIFICATION" broadcast, unless the pager is already
     * on the chat list.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // In every layout the adapter builds, ChatListFragment sits at page 2 when live
            // streaming is on and at page 1 otherwise, which is the index compared here.
            if (intent != null && intent.action == "IN_APP_NOTIFICATION") {
                //show inAppNotification if not in chatListFrag
                if (viewPager?.currentItem != (if (liveStreaming) 2 else 1)) {
                    // Clears the action on the received intent object before its extras are read.
                    intent.action = ""

                    val userPic: String? = intent.getStringExtra("img")
                    val userName: String? = intent.getStringExtra("name")
                    val messageBody: String? = intent.getStringExtra("message")
                    val messageType: String? = intent.getStringExtra("message_type")


                    // The card is shown only when all four extras (img, name, message,
                    // message_type) are present; if any one is missing, the broadcast is dropped.
                    if (userPic != null && userName != null && messageBody != null && messageType != null) {      //check null for safety
                        showNotificationView()
                        setNotificationValues(
                            userPic, userName,
                            messageBody,
                            messageType
                        )     //set value to in_app_notif
                    }
                }
            }
        }
    }


    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Wires three clicks: the in-app card, the ongoing-call bar and the update banner.
     */
    private fun onClicks() {
        val notif_cv = findViewById<CardView>(R.id.notif_cv)
        notif_cv.setOnClickListener {

            // Goes to the chat page (2 with live streaming, 1 without), hides the card and cancels
            // the pending slide-out.
            if (LoginActivity.isNewUIApp()) {
                if (liveStreaming) {
                    binding.viewPager.currentItem = 2
                } else {
                    binding.viewPager.currentItem = 1
                }
            } else {
                if (liveStreaming) {
                    binding.viewPager.currentItem = 2
                } else {
                    binding.viewPager.currentItem = 1
                }
            }
            notif_cv.visibility = View.GONE

            handler?.removeCallbacksAndMessages(null)
        }
        binding.ongoingCallParent.setOnClickListener {
            // Does nothing until a CALL_INFO event has stored the call details in the view model.
            val videoDetails = viewModel.videoDetails ?: return@setOnClickListener
            val i =
                Intent(applicationContext, ZegoVideoCallActivity::class.java)

            // FROM_NOTIFICATION_CLICK is true when App reports that the video call screen is not
            // already showing.
            val backPressedData =
                !App.isVideoCallScreen()
            i.putExtra("FROM_NOTIFICATION_CLICK", backPressedData)
            i.putExtra("KEY_CALLING_CHANNEL", videoDetails.agoraChannelName)
            i.putExtra("KEY_CALLING_VIDEO_ID", videoDetails.id)
            i.putExtra("KEY_AGORA_ACCESS_TOKEN", videoDetails.agoraUserToken)
            i.putExtra("KEY_CALLER", viewModel.caller)

            // KEY_CALL_TYPE is added only for audio calls; the call details are also sent whole as
            // JSON built with Gson.
            if (videoDetails.callType != null && videoDetails.callType == "AUDIO") {
                i.putExtra("KEY_CALL_TYPE", "AUDIO")
            }
            i.putExtra(" FCM_DATA", Gson().toJson(videoDetails))
            startActivity(i)
        }

        // Opens the app's store page for the package named by R.string.app_package; any exception
        // while launching it is caught and ignored, so the tap then does nothing.
        binding.updateBtn.setOnClickListener {
            try {
                val appPackageName = getString(R.string.app_package)
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }

    }

    private fun initViews() {

        drawer = binding.newHomeDrawerLayout
        navigationView = binding.newHomeNavView
        toolbar = binding.toolbar
    }

    /**
     * Collects view-model events in lifecycleScope for as long as the activity lives, and handles
     * each one on the main thread.
     */
    private fun observeEvent() = lifecycleScope.launch {
        viewModel.userEvent.collect { event ->
            when (event) {

                is HomeViewModel.UserEvent.Success -> {

                }

                is HomeViewModel.UserEvent.BonusSuccess -> {
                    val intent =
                        Intent(this@HomeActivity, SignupBonusNotificationActivity::class.java)
                    intent.putExtra("bonusAmt", event.bonusAmt)
                    startActivity(intent)
                }

                is HomeViewModel.UserEvent.VideoCallEventSuccess -> {
                    handleVideoCallEvents(event.videoCallEvent)
                }

                is HomeViewModel.UserEvent.UserMetaData -> {
                    // Sets the shared sort list only when it is null or empty, so the first
                    // non-empty list received stays for the rest of the process.
                    if (App.sortBy == null || App.sortBy!!.isEmpty()) {
                        App.sortBy = event.data.sortBy as ArrayList<String>
                    }
                    showUpdateUI(event.data)

                    // The referrer is looked up only when the server has no marketing referrer for
                    // the user, and at most once until the activity is destroyed, which resets
                    // referrerCalled.
                    if (event.data.user.marketingReferrer.isNullOrEmpty()) {
                        if (!referrerCalled) { //only called once
                            referrer()
                            referrerCalled = true
                        }
                    }
                    handlePopUp(event.data.user)

                    // Saves the notification and support chat IDs from the metadata so other
                    // screens can read them from SharedPref.
                    SharedPref.setLong(
                        this@HomeActivity,
                        "NOTIFICATION_CHAT_ID", event.data.user.notificationChatId
                    )
                    SharedPref.setLong(
                        this@HomeActivity,
                        "SUPPORT_CHAT_ID", event.data.user.supportChatId
                    )
                }

                is HomeViewModel.UserEvent.SendReferrer -> Unit
                is HomeViewModel.UserEvent.Failure
                -> {
                    Toast.makeText(this@HomeActivity, "" + event.error, Toast.LENGTH_SHORT)
                        .show()
                    Timber.e("Error: " + event.error)
                }

                is HomeViewModel.UserEvent.LogOutSuccess -> Helper.signOut(this@HomeActivity)
            }
        }
    }


    /**
     * Runs on each user-metadata event. The language sheet opens only when the user has no
     * languages, and the OTP sheet has its own conditions. When updateLanguage is set, the
     * selected languages are saved once and the flag is cleared.
     */
    private fun handlePopUp(user: User) {

        if (user.languages.isEmpty()) {
            showLanguageAddPopUp(user)
        }
        showVerifyOTPPopUp(user)
        if (updateLanguage) {
            updateLanguage = false
            SharedPref.saveStrings(
                this@HomeActivity,
                "USER_LANGUAGES",
                user.selectedLanguages()
            )
        }
    }


    /**
     * Parses the saved login JSON with Gson; an empty string parses to null, and then the header
     * is left as inflated. A response without a name hides the initials and name and asks the view
     * model for user info.
     */
    private fun setNav() {

        response = SharedPref.getString(context, "LOGIN_RESPONSE") ?: ""
        val gson = Gson()
        val loginResponse = gson.fromJson(response, LoginResponse::class.java)

        toggle = BadgeDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // Colors the hamburger arrow white; the badge on the toggle starts turned off.
        toggle.drawerArrowDrawable.color = resources.getColor(R.color.white)
        drawer.addDrawerListener(toggle)

        toggle.syncState()

        toggle.setBadgeEnabled(false)

        val headerView: View = navigationView.inflateHeaderView(R.layout.nav_header_layout)

        val initials: MaterialButton = headerView.findViewById(R.id.user_initial)

        val user_number: TextView = headerView.findViewById(R.id.user_number)

        val name: TextView = headerView.findViewById(R.id.user_name)

        try {

            val userName = loginResponse?.name
            if (loginResponse != null) {
                if (userName != null) {
                    initials.text = userName.changeTextToInitials()
                    name.text = userName

                    initials.visibility = View.VISIBLE
                    name.visibility = View.VISIBLE
                } else {
                    initials.visibility = View.INVISIBLE
                    name.visibility = View.INVISIBLE
                    viewModel.getUserInfo()
                }

                if (!loginResponse.mobile.isNullOrEmpty()) {
                    user_number.text = loginResponse.mobile
                }


            }
            // With the tint list cleared, menu icons show in their own colors.
            navigationView.itemIconTintList = null


        } catch (e: Exception) {
            Timber.e(e, "setNav:")
        }


        // Each selection closes the drawer; only the logout item does more, by asking the view
        // model to sign out. Returning true marks the item as handled.
        navigationView.setNavigationItemSelectedListener { item ->
            // get the id of the item being clicked
            val id: Int = item.itemId

            drawer.closeDrawer(GravityCompat.START)

            if (id == R.id.nav_logout) {
                viewModel.signOut(context)
            }


            true
        }
    }


    /**
     * Chooses the bottom menu, builds the pager and keeps the two in step in both directions: an
     * item tap sets the page, and a page change selects the item. Mappings must match the
     * adapter's createFragment order. For example, with the new UI, three-pic on and live off, the
     * pages are home 0, chat 1, favourites 2, account 3.
     */
    private fun setUpNavigation() {
        hideFakeTab = true

        threePicUI = SharedPref.getBoolean(context, "THREE_PIC_UI")

        liveStreaming = SharedPref.getBoolean(context, "LIVE_STREAMING")


        // The new UI swaps in navigation_menu_v2 and hides its live item when live streaming is
        // off; the old UI only toggles that item's visibility.
        if (LoginActivity.isNewUIApp()) {
            binding.bottomNavigation.menu.clear()
            binding.bottomNavigation.inflateMenu(R.menu.navigation_menu_v2)
            if (!liveStreaming) {
                binding.bottomNavigation.menu.findItem(R.id.fragment_live).isVisible = false
            }
        } else {
            binding.bottomNavigation.menu.findItem(R.id.fragment_live).isVisible = liveStreaming
        }
        viewPager = binding.viewPager

        mViewPagerAdapter = ViewPager2Adapter(
            threePicUI,
            liveStreaming,
            supportFragmentManager,
            lifecycle
        )
        viewPager?.adapter = mViewPagerAdapter
        // Swiping is off, so only the bottom bar, the in-app card and the back button change
        // pages.
        viewPager?.isUserInputEnabled = false
        // Up to five pages exist, so a limit of 4 on each side keeps all of them alive once
        // created.
        viewPager?.offscreenPageLimit = 4

        // Maps menu item IDs to page indexes; an item missing from the current layout matches no
        // branch and leaves the page unchanged.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (LoginActivity.isNewUIApp()) {
                if (threePicUI && liveStreaming) {
                    when (item.itemId) {

                        R.id.fragment_home -> viewPager?.currentItem = 0
                        R.id.fragment_live -> viewPager?.currentItem = 1
                        R.id.fragment_chat -> viewPager?.currentItem = 2
                        R.id.fragment_favorite -> viewPager?.currentItem = 3
                        R.id.fragment_account -> viewPager?.currentItem = 4
                    }

                } else if (threePicUI) {
                    when (item.itemId) {

                        R.id.fragment_home -> viewPager?.currentItem = 0
                        R.id.fragment_chat -> viewPager?.currentItem = 1
                        R.id.fragment_favorite -> viewPager?.currentItem = 2
                        R.id.fragment_account -> viewPager?.currentItem = 3
                    }
                } else if (liveStreaming) {
                    when (item.itemId) {

                        R.id.fragment_home -> viewPager?.currentItem = 0
                        R.id.fragment_live -> viewPager?.currentItem = 1
                        R.id.fragment_chat -> viewPager?.currentItem = 2
                        R.id.fragment_favorite -> viewPager?.currentItem = 3
                        R.id.fragment_account -> viewPager?.currentItem = 4
                    }

                } else {
                    when (item.itemId) {

                        R.id.fragment_home -> viewPager?.currentItem = 0
                        R.id.fragment_chat -> viewPager?.currentItem = 1
                        R.id.fragment_favorite -> viewPager?.currentItem = 2
                        R.id.fragment_account -> viewPager?.currentItem = 3
                    }

                }
            } else {
                if (liveStreaming) {
                    when (item.itemId) {
                        R.id.fragment_home -> viewPager?.currentItem = 0
                        R.id.fragment_live -> viewPager?.currentItem = 1
                        R.id.fragment_chat -> viewPager?.currentItem = 2
                        R.id.fragment_account -> viewPager?.currentItem = 3
                    }

                } else {
                    when (item.itemId) {
                        R.id.fragment_home -> viewPager?.currentItem = 0
                        R.id.fragment_chat -> viewPager?.currentItem = 1
                        R.id.fragment_account -> viewPager?.currentItem = 2
                    }
                }
            }
            true
        }


        // Maps page indexes back to menu IDs so the bar shows the page reached in code, for
        // example when back returns to page 0.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (LoginActivity.isNewUIApp()) {
                    if (threePicUI && liveStreaming) {
                        when (position) {
                            0 -> {
                                binding.bottomNavigation.selectedItemId = R.id.fragment_home
                            }

                            1 -> {
                                binding.bottomNavigation.selectedItemId = R.id.fragment_live
                            }
                            2 -> binding.bottomNavigation.selectedItemId = R.id.fragment_chat
                            3 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_favorite

                            4 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_account
                        }

                    } else if (threePicUI) {
                        when (position) {
                            0 -> {
                                binding.bottomNavigation.selectedItemId = R.id.fragment_home
                            }

                            1 -> binding.bottomNavigation.selectedItemId = R.id.fragment_chat
                            2 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_favorite

                            3 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_account
                        }
                    } else if (liveStreaming) {

                        when (position) {
                            0 -> {
                                binding.bottomNavigation.selectedItemId = R.id.fragment_home
                            }

                            1 -> {
                                binding.bottomNavigation.selectedItemId = R.id.fragment_live
                            }
                            2 -> binding.bottomNavigation.selectedItemId = R.id.fragment_chat
                            3 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_favorite

                            4 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_account
                        }
                    } else {

                        when (position) {
                            0 -> {
                                binding.bottomNavigation.selectedItemId = R.id.fragment_home
                            }

                            1 -> binding.bottomNavigation.selectedItemId = R.id.fragment_chat
                            2 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_favorite

                            3 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_account
                        }
                    }
                } else {
                    if (liveStreaming) {
                        when (position) {
                            0 -> binding.bottomNavigation.selectedItemId = R.id.fragment_home
                            1 -> binding.bottomNavigation.selectedItemId = R.id.fragment_live
                            2 -> binding.bottomNavigation.selectedItemId = R.id.fragment_chat
                            3 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_account
                        }

                    } else {
                        when (position) {
                            0 -> binding.bottomNavigation.selectedItemId = R.id.fragment_home
                            1 -> binding.bottomNavigation.selectedItemId = R.id.fragment_chat
                            2 -> binding.bottomNavigation.selectedItemId =
                                R.id.fragment_account
                        }
                    }

                }
            }
        })


        // Set Custom click listener for FAB
        binding.fab.setOnClickListener {
            viewPager?.adapter?.let {
                viewPager?.currentItem?.let { it1 ->

                }
            }
        }
    }


    /**
     * With onlyMetaData true, only user details are refetched; by default the user's unused cards
     * are fetched as well.
     */
    fun getMetaData(onlyMetaData: Boolean = false) {
        if (onlyMetaData) {

            viewModel.getUserDetails()
        } else {
            viewModel.getUserDetails()
            viewModel.getUserUnUsedCards()
        }
    }

    /**
     * The flags are fixed when the adapter is built, while LoginActivity.isNewUIApp() is checked
     * again on every call. FragmentStateAdapter creates each page on demand through createFragment
     * and can save and restore its state.
     */
    class ViewPager2Adapter(
        private val threePicUI: Boolean,
        private val liveStreaming: Boolean,
        private val fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        /**
         * New UI: NewHomeFragment leads when three-pic is on, StreamerListFragment when it is off,
         * and live adds LiveStreamersFragment at 1. Old UI: HomeFragment, then optional live, chat
         * and account. Any index outside a layout falls through to UserAccountFragment.
         */
        override fun createFragment(position: Int): Fragment {
            if (LoginActivity.isNewUIApp()) {
                if (threePicUI && liveStreaming) {
                    if (position == 0) {
                        return NewHomeFragment()
                    } else if (position == 1) {
                        return LiveStreamersFragment()
                    } else if (position == 2) {
                        return ChatListFragment()
                    } else if (position == 3) {
                        return FavouriteV2Fragment()
                    } else if (position == 4) {
                        return UserAccountFragment()
                    }
                } else if (threePicUI) {
                    if (position == 0) {
                        return NewHomeFragment()
                    } else if (position == 1) {
                        return ChatListFragment()
                    } else if (position == 2) {
                        return FavouriteV2Fragment()
                    } else if (position == 3) {
                        return UserAccountFragment()
                    }
                } else if (liveStreaming) {
                    if (position == 0) {
                        return StreamerListFragment()
                    } else if (position == 1) {
                        return LiveStreamersFragment()
                    } else if (position == 2) {
                        return ChatListFragment()
                    } else if (position == 3) {
                        return FavouriteV2Fragment()
                    } else if (position == 4) {
                        return UserAccountFragment()
                    }
                } else {
                    if (position == 0) {
                        return StreamerListFragment()
                    } else if (position == 1) {
                        return ChatListFragment()
                    } else if (position == 2) {
                        return FavouriteV2Fragment()
                    } else if (position == 3) {
                        return UserAccountFragment()
                    }
                }
            } else {
                if (liveStreaming) {
                    if (position == 0) {
                        return HomeFragment()
                    } else if (position == 1) {
                        return LiveStreamersFragment()
                    } else if (position == 2) {
                        return ChatListFragment()
                    } else if (position == 3) {
                        return UserAccountFragment()
                    }
                } else {
                    if (position == 0) {
                        return HomeFragment()
                    } else if (position == 1) {
                        return ChatListFragment()
                    } else if (position == 2) {
                        return UserAccountFragment()
                    }
                }

            }



            return UserAccountFragment()

        }

        /**
         * The first condition reduces to liveStreaming alone. New UI: 5 pages with live, 4
         * without. Old UI: 4 with live, 3 without. Each count matches the last index
         * createFragment handles in that layout, plus one.
         */
        override fun getItemCount(): Int {
            return if (LoginActivity.isNewUIApp()) {
                if (liveStreaming && threePicUI || liveStreaming) {
                    5
                } else {
                    4
                }
            } else {
                if (liveStreaming) {
                    4
                } else {
                    3
                }
            }
        }

        /**
         * Looks up by index in the fragment manager's current fragment list rather than through
         * the adapter's positions, and throws if the index is out of range.
         */
        fun getItem(currentItem: Int): Fragment {
            return fm.fragments[currentItem]
        }

    }


    /**
     * Sets the FAB label and expands it if it is currently shrunk.
     */
    private fun setFabText(@StringRes text: Int) {
        binding.fab.setText(text)
        if (!binding.fab.isExtended) {
            binding.fab.extend()
        }
    }

    /**
     * getOrCreateBadge creates the chat item's badge on first use; later calls only change its
     * visibility.
     */
    fun showBadge(isVisible: Boolean) {
        val badge = binding.bottomNavigation.getOrCreateBadge(R.id.fragment_chat)
        badge.isVisible = isVisible
    }

    /**
     * CALL_STARTED shows the green call bar, and CALL_ENDED hides it and restores the primary
     * status-bar color. Both clear timerSet, so the next CALL_INFO fills in the details again.
     */
    private fun handleVideoCallEvents(videoCallEvent: VideoCallEvent) {
        if (videoCallEvent.event == VideoCallEventType.CALL_STARTED) {
            ongoingCallLayout()
        } else if (videoCallEvent.event == VideoCallEventType.CALL_ENDED) {
            ongoingCallLayout(true)
        } else if (videoCallEvent.event == VideoCallEventType.CALL_INFO) {
            Timber.i("viewModel.timerSet " + viewModel.timerSet)
            // timerSet makes only the first CALL_INFO after a reset set things up; repeated info
            // events do not restart the timer.
            if (!viewModel.timerSet) {
                val detail = videoCallEvent.videoDetailModel
                if (detail != null) {
                    viewModel.videoDetails = detail
                    viewModel.caller = videoCallEvent.caller
                    val startTime = detail.startTime
                    // Without a start time, the details and caller are still stored, so the bar's
                    // click works, but the bar and timer are not shown.
                    if (startTime != null) {
                        setWindowFlag(
                            this,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            false
                        )
                        window.statusBarColor = ContextCompat.getColor(context, R.color.green_600)
                        binding.callerName.text = detail.streamerDetails?.name

                        binding.ongoingCallParent.visibility = View.VISIBLE
                        viewModel.timerSet = true
                        // The ISO start time becomes epoch milliseconds for the countdown view,
                        // and the raw string is saved under START_TIME.
                        viewModel.startTime =
                            DateHelper.convertIsoStringToMills(startTime)
                        binding.timerLeft.setStartTime(viewModel.startTime)
                        SharedPref.setString(context, "START_TIME", startTime)

                    }
                }
            }

        }
    }


    /**
     * Always resets the timer state (timerSet false, startTime -1), then either hides the call bar
     * (reset) or shows it with a green status bar.
     */
    private fun ongoingCallLayout(reset: Boolean = false) {
        viewModel.timerSet = false
        viewModel.startTime = -1
        if (reset) {
            setWindowFlag(
                this,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                false
            )
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
            binding.ongoingCallParent.visibility = View.GONE
        } else {
            setWindowFlag(
                this,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                false
            )
            window.statusBarColor = ContextCompat.getColor(this, R.color.green_600)
            binding.ongoingCallParent.visibility = View.VISIBLE
        }
    }

    /**
     * Back on the first page asks before closing, while back on any other page returns to page 0
     * instead of leaving. When no adapter is set yet, the dialog is shown and Yes runs only
     * super.onBackPressed().
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (viewPager?.adapter != null && viewPager?.currentItem == 0) {
            showExitDialog {
                super.onBackPressed()
                finish()
            }
        } else {
            if (viewPager?.adapter != null) {
                viewPager?.currentItem = 0
            } else {
                showExitDialog {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Yes dismisses the dialog and runs the given action; No only dismisses. If building or
     * showing the dialog throws, the action runs right away so back still works.
     */
    private fun showExitDialog(onBackPress: () -> Unit) {
        try {
            val builder = MaterialAlertDialogBuilder(this)
            builder
                .setMessage("Are you sure you want to close app?")
                .setPositiveButton(getString(R.string.yes)) { di, i ->
                    di?.dismiss()
                    onBackPress()
                }.setNegativeButton(getString(R.string.no)) { dialog, id ->
                    dialog.dismiss()
                }.create()
            alertDialog = builder.show()
        } catch (e: Exception) {
            Timber.e(e)
            onBackPress()
        }
    }

    /**
     * On Android 13 and up, notification permission is requested first, and the launcher's
     * callback follows up with PERMISSIONS. Below 13, PERMISSIONS is requested directly when
     * permissionArrayGranted reports false.
     */
    private fun checkPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Directly ask for the permission
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else if (!permissionArrayGranted(PERMISSIONS)) {
            requestPermissions(PERMISSION_REQ_FORWARD)
        }
    }


    // Missing location permissions do not count as a failure
    private fun permissionArrayGranted(permissions: Array<String>?): Boolean {

        SharedPref.getBoolean(this, "LOCATION_PERMISSION_ASKED")
        var isGranted = true


        // A null array falls back to PERMISSIONS. The first denied permission that is not a
        // location permission stops the loop and returns false, so an empty array returns true.
        for (permission in permissions ?: PERMISSIONS) {
            if (!permissionGranted(permission)) {
                Timber.e("Permission not granted $permission")
                if ((permission == Manifest.permission.ACCESS_COARSE_LOCATION) || (permission == Manifest.permission.ACCESS_FINE_LOCATION)) {
                    continue
                } else {
                    isGranted = false
                    break
                }
            }
        }
        return isGranted
    }

    private fun permissionGranted(permission: String): Boolean {
        Timber.e("permission name $permission")

        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Always requests the whole PERMISSIONS array; the code only tags the result.
     */
    private fun requestPermissions(request: Int) {
        ActivityCompat.requestPermissions(this, PERMISSIONS, request)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Checks the permissions the system reports back; the result of the notification launcher
        // does not come here.
        if (requestCode == PERMISSION_REQ_FORWARD ||
            requestCode == PERMISSION_REQ_STAY
        ) {
            val isGranted =
                permissionArrayGranted(permissions)
            if (isGranted && requestCode == PERMISSION_REQ_FORWARD) {

            } else if (!isGranted) {
                toastNeedPermissions()
            }
        }
    }

    /**
     * After the toast, it opens this app's system settings page with request code 500, and
     * onActivityResult runs checkPermissions again when the user returns.
     */
    private fun toastNeedPermissions() {
        Toast.makeText(this, R.string.need_necessary_permissions, Toast.LENGTH_LONG).show()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", this.packageName, null)
        startActivityForResult(intent, 500)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 500) {
            checkPermissions()
        } else if (requestCode == PERMISSION_NOTIFICATION) {
            checkPermissions()
        }
        // Every result is also passed to the in-app update helper, whatever its request code.
        inAppUpdate?.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The banner shows only when the server's version is newer than the installed version code and
     * no forced update is flagged. While it shows, the pager gets 56 dp of bottom padding.
     */
    internal fun showUpdateUI(data: Metadata) {
        if (data.appVersion > Helper.getVersionCode(context) && !data.appForceUpdate) {
            binding.viewPager.setPadding(0, 0, 0, Helper.dpToPx(context, 56f))
            binding.updateParent.visibility = View.VISIBLE
        } else {
            binding.updateParent.visibility = View.GONE
        }
    }


    /**
     * appOpenForLanguage lives in the companion object, so the sheet opens at most once per
     * process until onDestroy clears it. The isVisible and isAdded checks stop a second sheet from
     * being stacked.
     */
    private fun showLanguageAddPopUp(user: User) {

        if (user.languages.isEmpty() && !appOpenForLanguage) {
            appOpenForLanguage = true

            if (bottomSheetFragment?.isVisible != true && bottomSheetFragment?.isAdded != true) {
                try {
                    bottomSheetFragment = InterestAndLanguage.newInstance(false, ArrayList(), ArrayList())

                    bottomSheetFragment?.setListener(object :
                        InterestAndLanguage.BottomSheetDialogListener {
                        // On dismissal, it refetches user details, flags updateLanguage so the
                        // next metadata event saves the languages, and sends the updated list
                        // through the view model.
                        override fun onBottomSheetDismissed() {
                            viewModel.getUserDetails()
                            updateLanguage = true
                            updateLanguageList()
                        }
                    })
                    bottomSheetFragment?.show(supportFragmentManager, "BottomSheet")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

    }

    private fun updateLanguageList() {
        viewModel.updateLanguageList()
    }

    /**
     * Runs only for users with no mobile number who have made a first recharge, once per activity
     * lifetime, unless VERIFICATION_HIDE_POPUP is set.
     */
    private fun showVerifyOTPPopUp(user: User) {
        if (user.mobile.isNullOrEmpty() && user.firstRechargeDone && !appOpenForOTP) {
            if (SharedPref.getBoolean(context, "VERIFICATION_HIDE_POPUP")) {
                return
            }
            // The counter defaults to 5, so the first eligible visit shows the sheet and stores 1.
            // Visits that read 1 through 4 store 2 through 5, and the one that reads 5 shows it
            // again, so the sheet appears every fifth visit.
            var verifyAppOpen =
                SharedPref.getInt(context, "VERIFICATION_APP_OPEN_COUNT", 5)
            Timber.e("verifyAppOpen $verifyAppOpen")
            appOpenForOTP = true

            if (verifyNumberFragment?.isVisible != true && verifyNumberFragment?.isAdded != true) {
                try {
                    if (verifyAppOpen == 5) {
                        verifyNumberFragment = VerifyNumberSheet.newInstance()
                        verifyNumberFragment?.setListener(object :
                            VerifyNumberSheet.BottomSheetDialogListener {
                            override fun onBottomSheetDismissed() {
                            }
                        })
                        verifyNumberFragment?.show(supportFragmentManager, "BottomSheet")
                        verifyAppOpen = 0
                    }

                    SharedPref.setInt(this, "VERIFICATION_APP_OPEN_COUNT", verifyAppOpen + 1)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("IN_APP_NOTIFICATION")

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }


    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter("IN_APP_NOTIFICATION")

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
        inAppUpdate?.onResume()
    }


    /**
     * LocalBroadcastManager.unregisterReceiver removes every filter registered for this receiver,
     * so no in-app cards appear while the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager
            .getInstance(this).unregisterReceiver(receiver)

    }

    /**
     * Clears the once-only companion flags so the next HomeActivity can show the language and OTP
     * sheets and look up the referrer again. It then dismisses the exit dialog and bottom sheet,
     * and any exception there is logged.
     */
    override fun onDestroy() {

        appOpenForLanguage = false
        appOpenForOTP = false
        referrerCalled = false
        super.onDestroy()
        try {
            alertDialog?.dismiss()
            inAppUpdate?.onDestroy()
            bottomSheetFragment?.dismiss()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Process-wide flags shared by all HomeActivity instances; each is set when its action first
     * runs and cleared in onDestroy.
     */
    companion object {
        var appOpenForLanguage = false
        var appOpenForOTP = false
        var referrerCalled = false
    }
}
