/*
 * Holds typed references to the views of the activity_zego_video_call layout, so callers can reach
 * them without their own lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up every required id under that root in a fixed order and builds an instance
 * only once all of them are found, so a returned binding never holds a null view. The first
 * missing id stops the lookups and is reported by its resource name in a NullPointerException. The
 * root itself must be a RelativeLayout, and the video_input child is wrapped in its own
 * VideoInputLayoutBinding rather than kept as a bare view.
 */
package app.taltavan.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.taltavan.R;
import app.taltavan.common.utils.custom.TimerDurationView;

import com.airbnb.lottie.LottieAnimationView;
import com.faceunity.nama.ui.FaceUnityView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zegocloud.zegosdk.rtc.components.ZEGOVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are fixed holders: every field is final and set once by the private constructor, so
 * inflate and bind are the only ways to get one.
 */
public final class ActivityZegoVideoCallBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns it, and the same object is
   * stored again in rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView admin;

  @NonNull
  public final LinearLayout balanceParent;

  @NonNull
  public final AppCompatImageView beautyBtn;

  @NonNull
  public final ConstraintLayout blurLocalPreviewLayout;

  @NonNull
  public final AppCompatImageView btnEndcall;

  @NonNull
  public final LottieAnimationView btnGiftHost;

  @NonNull
  public final LottieAnimationView btnGiftUser;

  @NonNull
  public final AppCompatImageView btnMessageHost;

  @NonNull
  public final AppCompatImageView btnMute;

  @NonNull
  public final AppCompatImageView btnPauseVideo;

  @NonNull
  public final AppCompatImageView btnSpeaker;

  @NonNull
  public final AppCompatImageView btnSwitchCamera;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final MaterialCardView callType;

  @NonNull
  public final AppCompatImageView castBtn;

  @NonNull
  public final LinearLayout connectionBreakLayout;

  @NonNull
  public final LinearLayout encryptionLayout;

  @NonNull
  public final FaceUnityView faceUnityView;

  @NonNull
  public final LinearLayout freeCardLayout;

  @NonNull
  public final TextView freeCardText;

  @NonNull
  public final LinearLayout giftMessageLayout;

  @NonNull
  public final AppCompatImageView hideUserBtn;

  @NonNull
  public final MaterialCardView levelParent;

  @NonNull
  public final FrameLayout localLayoutParent;

  /**
   * The local and remote previews share the ZEGOVideoView type and differ only by their ids,
   * local_preview_layout and remote_preview_layout, so swapping the ids in the layout would swap
   * these fields without any error.
   */
  @NonNull
  public final ZEGOVideoView localPreviewLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView peerImage;

  @NonNull
  public final LinearLayout poorConnectionLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ZEGOVideoView remotePreviewLayout;

  /**
   * Same object as rootView, not a separate child: bind takes it from the root itself with no id
   * lookup, so it can never be the id reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout rvParent;

  @NonNull
  public final LinearLayout screenShareParent;

  @NonNull
  public final TextureView screenShareView;

  @NonNull
  public final TextView secondsLeft;

  @NonNull
  public final MaterialButton stopScreenShareBtn;

  @NonNull
  public final TimerDurationView timerLeft;

  /**
   * Held as a plain View, so any widget type under the touch id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View touch;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LinearLayout userInfoParent;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final ImageView userMicOff;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final CircleImageView userPicImg;

  @NonNull
  public final TextView userSecondLeft;

  /**
   * A nested binding over the video_input child, built by VideoInputLayoutBinding.bind, so the
   * children of that included layout are reached through this object rather than through fields of
   * this class.
   */
  @NonNull
  public final VideoInputLayoutBinding videoInput;

  @NonNull
  public final ConstraintLayout videoStopLayout;

  /**
   * Private and unchecked: it only stores the references and relies on bind having found each one
   * non-null before calling it.
   */
  private ActivityZegoVideoCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView admin,
      @NonNull LinearLayout balanceParent, @NonNull AppCompatImageView beautyBtn,
      @NonNull ConstraintLayout blurLocalPreviewLayout, @NonNull AppCompatImageView btnEndcall,
      @NonNull LottieAnimationView btnGiftHost, @NonNull LottieAnimationView btnGiftUser,
      @NonNull AppCompatImageView btnMessageHost, @NonNull AppCompatImageView btnMute,
      @NonNull AppCompatImageView btnPauseVideo, @NonNull AppCompatImageView btnSpeaker,
      @NonNull AppCompatImageView btnSwitchCamera, @NonNull LinearLayout buttonLayout,
      @NonNull TextView callTv, @NonNull MaterialCardView callType,
      @NonNull AppCompatImageView castBtn, @NonNull LinearLayout connectionBreakLayout,
      @NonNull LinearLayout encryptionLayout, @NonNull FaceUnityView faceUnityView,
      @NonNull LinearLayout freeCardLayout, @NonNull TextView freeCardText,
      @NonNull LinearLayout giftMessageLayout, @NonNull AppCompatImageView hideUserBtn,
      @NonNull MaterialCardView levelParent, @NonNull FrameLayout localLayoutParent,
      @NonNull ZEGOVideoView localPreviewLayout, @NonNull TextView name,
      @NonNull CircleImageView peerImage, @NonNull LinearLayout poorConnectionLayout,
      @NonNull ProgressBar progress, @NonNull ZEGOVideoView remotePreviewLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rv,
      @NonNull FrameLayout rvParent, @NonNull LinearLayout screenShareParent,
      @NonNull TextureView screenShareView, @NonNull TextView secondsLeft,
      @NonNull MaterialButton stopScreenShareBtn, @NonNull TimerDurationView timerLeft,
      @NonNull View touch, @NonNull CircleImageView userImage,
      @NonNull LinearLayout userInfoParent, @NonNull TextView userLevel,
      @NonNull ImageView userMicOff, @NonNull TextView userName, @NonNull TextView userNameTv,
      @NonNull CircleImageView userPicImg, @NonNull TextView userSecondLeft,
      @NonNull VideoInputLayoutBinding videoInput, @NonNull ConstraintLayout videoStopLayout) {
    this.rootView = rootView;
    this.admin = admin;
    this.balanceParent = balanceParent;
    this.beautyBtn = beautyBtn;
    this.blurLocalPreviewLayout = blurLocalPreviewLayout;
    this.btnEndcall = btnEndcall;
    this.btnGiftHost = btnGiftHost;
    this.btnGiftUser = btnGiftUser;
    this.btnMessageHost = btnMessageHost;
    this.btnMute = btnMute;
    this.btnPauseVideo = btnPauseVideo;
    this.btnSpeaker = btnSpeaker;
    this.btnSwitchCamera = btnSwitchCamera;
    this.buttonLayout = buttonLayout;
    this.callTv = callTv;
    this.callType = callType;
    this.castBtn = castBtn;
    this.connectionBreakLayout = connectionBreakLayout;
    this.encryptionLayout = encryptionLayout;
    this.faceUnityView = faceUnityView;
    this.freeCardLayout = freeCardLayout;
    this.freeCardText = freeCardText;
    this.giftMessageLayout = giftMessageLayout;
    this.hideUserBtn = hideUserBtn;
    this.levelParent = levelParent;
    this.localLayoutParent = localLayoutParent;
    this.localPreviewLayout = localPreviewLayout;
    this.name = name;
    this.peerImage = peerImage;
    this.poorConnectionLayout = poorConnectionLayout;
    this.progress = progress;
    this.remotePreviewLayout = remotePreviewLayout;
    this.rootLayout = rootLayout;
    this.rv = rv;
    this.rvParent = rvParent;
    this.screenShareParent = screenShareParent;
    this.screenShareView = screenShareView;
    this.secondsLeft = secondsLeft;
    this.stopScreenShareBtn = stopScreenShareBtn;
    this.timerLeft = timerLeft;
    this.touch = touch;
    this.userImage = userImage;
    this.userInfoParent = userInfoParent;
    this.userLevel = userLevel;
    this.userMicOff = userMicOff;
    this.userName = userName;
    this.userNameTv = userNameTv;
    this.userPicImg = userPicImg;
    this.userSecondLeft = userSecondLeft;
    this.videoInput = videoInput;
    this.videoStopLayout = videoStopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout given to bind; when it came from inflate(inflater), it has
    // no parent, and the caller has to place it, for example with setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityZegoVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not built against any parent
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZegoVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it; with
    // attachToRoot false, inflate returns the layout's own root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.activity_zego_video_call, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id still throws even though its
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityZegoVideoCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives one exit for every failed lookup: each check breaks out with id
    // still holding the id just tried, and only a full pass reaches the return. Lookups run in the
    // order written, so when several views are missing, the first in this order is the one
    // reported.
    missingId: {
      id = R.id.admin;
      // findChildViewById is generic, so a view that is found under this id but is not a TextView
      // fails here with a ClassCastException instead of the NullPointerException used for missing
      // views; the same holds for every typed lookup below.
      TextView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.balance_parent;
      LinearLayout balanceParent = ViewBindings.findChildViewById(rootView, id);
      if (balanceParent == null) {
        break missingId;
      }

      id = R.id.beauty_btn;
      AppCompatImageView beautyBtn = ViewBindings.findChildViewById(rootView, id);
      if (beautyBtn == null) {
        break missingId;
      }

      id = R.id.blur_local_preview_layout;
      ConstraintLayout blurLocalPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLocalPreviewLayout == null) {
        break missingId;
      }

      id = R.id.btn_endcall;
      AppCompatImageView btnEndcall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndcall == null) {
        break missingId;
      }

      // Ids are matched exactly as named in R, which mixes camelCase names such as btnGiftHost
      // with snake_case ones such as btn_mute; renaming one in the layout changes the R field this
      // line needs.
      id = R.id.btnGiftHost;
      LottieAnimationView btnGiftHost = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftHost == null) {
        break missingId;
      }

      id = R.id.btnGiftUser;
      LottieAnimationView btnGiftUser = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftUser == null) {
        break missingId;
      }

      id = R.id.btnMessageHost;
      AppCompatImageView btnMessageHost = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageHost == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_pause_video;
      AppCompatImageView btnPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseVideo == null) {
        break missingId;
      }

      id = R.id.btn_speaker;
      AppCompatImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      AppCompatImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.callTv;
      TextView callTv = ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.call_type;
      MaterialCardView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.cast_btn;
      AppCompatImageView castBtn = ViewBindings.findChildViewById(rootView, id);
      if (castBtn == null) {
        break missingId;
      }

      id = R.id.connection_break_layout;
      LinearLayout connectionBreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionBreakLayout == null) {
        break missingId;
      }

      id = R.id.encryption_layout;
      LinearLayout encryptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (encryptionLayout == null) {
        break missingId;
      }

      id = R.id.faceUnityView;
      FaceUnityView faceUnityView = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityView == null) {
        break missingId;
      }

      id = R.id.free_card_layout;
      LinearLayout freeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeCardLayout == null) {
        break missingId;
      }

      id = R.id.free_card_text;
      TextView freeCardText = ViewBindings.findChildViewById(rootView, id);
      if (freeCardText == null) {
        break missingId;
      }

      id = R.id.gift_message_layout;
      LinearLayout giftMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageLayout == null) {
        break missingId;
      }

      id = R.id.hide_user_btn;
      AppCompatImageView hideUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideUserBtn == null) {
        break missingId;
      }

      id = R.id.level_parent;
      MaterialCardView levelParent = ViewBindings.findChildViewById(rootView, id);
      if (levelParent == null) {
        break missingId;
      }

      id = R.id.local_layout_parent;
      FrameLayout localLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (localLayoutParent == null) {
        break missingId;
      }

      id = R.id.local_preview_layout;
      ZEGOVideoView localPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPreviewLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.peer_image;
      CircleImageView peerImage = ViewBindings.findChildViewById(rootView, id);
      if (peerImage == null) {
        break missingId;
      }

      id = R.id.poor_connection_layout;
      LinearLayout poorConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (poorConnectionLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remote_preview_layout;
      ZEGOVideoView remotePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (remotePreviewLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws a
      // ClassCastException here, only after all earlier lookups have already succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      FrameLayout rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.screen_share_parent;
      LinearLayout screenShareParent = ViewBindings.findChildViewById(rootView, id);
      if (screenShareParent == null) {
        break missingId;
      }

      id = R.id.screen_share_view;
      TextureView screenShareView = ViewBindings.findChildViewById(rootView, id);
      if (screenShareView == null) {
        break missingId;
      }

      id = R.id.seconds_left;
      TextView secondsLeft = ViewBindings.findChildViewById(rootView, id);
      if (secondsLeft == null) {
        break missingId;
      }

      id = R.id.stop_screen_share_btn;
      MaterialButton stopScreenShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopScreenShareBtn == null) {
        break missingId;
      }

      id = R.id.timer_left;
      TimerDurationView timerLeft = ViewBindings.findChildViewById(rootView, id);
      if (timerLeft == null) {
        break missingId;
      }

      id = R.id.touch;
      View touch = ViewBindings.findChildViewById(rootView, id);
      if (touch == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info_parent;
      LinearLayout userInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (userInfoParent == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_mic_off;
      ImageView userMicOff = ViewBindings.findChildViewById(rootView, id);
      if (userMicOff == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_pic_img;
      CircleImageView userPicImg = ViewBindings.findChildViewById(rootView, id);
      if (userPicImg == null) {
        break missingId;
      }

      id = R.id.user_second_left;
      TextView userSecondLeft = ViewBindings.findChildViewById(rootView, id);
      if (userSecondLeft == null) {
        break missingId;
      }

      id = R.id.video_input;
      // Looked up as a plain View because only its presence is checked at this step; its children
      // are typed and looked up by the nested binding on the next step.
      View videoInput = ViewBindings.findChildViewById(rootView, id);
      if (videoInput == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown by VideoInputLayoutBinding.bind passes
      // straight out of this method before video_stop_layout is checked.
      VideoInputLayoutBinding binding_videoInput = VideoInputLayoutBinding.bind(videoInput);

      id = R.id.video_stop_layout;
      ConstraintLayout videoStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoStopLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so every argument is non-null; the
      // root goes in twice, once as rootView and once as rootLayout.
      return new ActivityZegoVideoCallBinding((RelativeLayout) rootView, admin, balanceParent,
          beautyBtn, blurLocalPreviewLayout, btnEndcall, btnGiftHost, btnGiftUser, btnMessageHost,
          btnMute, btnPauseVideo, btnSpeaker, btnSwitchCamera, buttonLayout, callTv, callType,
          castBtn, connectionBreakLayout, encryptionLayout, faceUnityView, freeCardLayout,
          freeCardText, giftMessageLayout, hideUserBtn, levelParent, localLayoutParent,
          localPreviewLayout, name, peerImage, poorConnectionLayout, progress, remotePreviewLayout,
          rootLayout, rv, rvParent, screenShareParent, screenShareView, secondsLeft,
          stopScreenShareBtn, timerLeft, touch, userImage, userInfoParent, userLevel, userMicOff,
          userName, userNameTv, userPicImg, userSecondLeft, binding_videoInput, videoStopLayout);
    }
    // id still holds the last id tried, which is the one that came back null. Example: if every
    // view before btn_mute is present but btn_mute is absent, id equals R.id.btn_mute and the
    // message ends with its full name in package:type/entry form, such as
    // app.taltavan:id/btn_mute.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads see this NullPointerException for any layout
    // that lacks a required id, with the message naming that single id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
