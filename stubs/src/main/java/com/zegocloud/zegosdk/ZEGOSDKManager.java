// Stand-in for the ZEGO video SDK's ZEGOSDKManager, written for this project (not the real
// library). No media flows: it keeps the session state (user, room, camera, publishing) and a
// static in-memory registry of rooms and their users, and answers every callback on the main
// looper. Test hooks: networkAvailable (false makes connect/join fail) and addRemoteUser (plays
// the other party of a call).
package com.zegocloud.zegosdk;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import com.faceunity.nama.ui.FaceUnityView;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMErrorCode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class ZEGOSDKManager {
  public static final int ERROR_NETWORK = 1000002;
  public static final int ERROR_NOT_LOGGED_IN = 1002001;
  public static final int ERROR_ROOM_ID_INVALID = 1002002;
  public static final int ERROR_IN_OTHER_ROOM = 1002003;
  public static final int ERROR_OTHER_USER_CONNECTED = 6000111;

  /** Test hook: the device's network; when false, connectUser and joinRTCRoom fail. */
  public static boolean networkAvailable = true;

  public interface ConnectCallback { void onResult(ZIMError errorInfo); }

  public interface FailCallback { void onFail(String reason, int errorCode); }

  public interface JoinCallback { void onResult(int errorCode, JSONObject extendedData); }

  public interface RTCEventHandler {
    void onRoomUserUpdate(String roomID, boolean added, List<String> userIDs);

    void onRemoteCameraStateUpdate(String userID, boolean open);
  }

  private static final Pattern USER_ID = Pattern.compile("[A-Za-z0-9_-]{1,32}");
  private static final Map<String, Set<String>> ROOMS = new HashMap<>();
  private static ZEGOSDKManager instance;

  private final Handler main = new Handler(Looper.getMainLooper());
  private String userID, roomID;
  private boolean cameraEnabled, paused;
  private boolean publishing;
  private TextureView beautyTexture;
  private RTCEventHandler eventHandler;

  public static synchronized ZEGOSDKManager getInstance() {
    if (instance == null) instance = new ZEGOSDKManager();
    return instance;
  }

  public void connectUser(String userID, String userName, ConnectCallback onResult,
      FailCallback onFail) {
    if (userID == null || !USER_ID.matcher(userID).matches()) {
      answer(onResult, ZIMErrorCode.PARAM_INVALID,
          "userID must be 1-32 characters of A-Z, a-z, 0-9, _ or -");
    } else if (!networkAvailable) {
      answer(onResult, ZIMErrorCode.NETWORK_ERROR, "network unavailable");
    } else if (this.userID != null && !this.userID.equals(userID)) {
      main.post(() -> onFail.onFail("another user is connected: " + this.userID,
          ERROR_OTHER_USER_CONNECTED));
    } else {
      this.userID = userID;
      answer(onResult, ZIMErrorCode.SUCCESS, "");
    }
  }

  private void answer(ConnectCallback onResult, ZIMErrorCode code, String message) {
    ZIMError error = new ZIMError(code, message);
    main.post(() -> onResult.onResult(error));
  }

  public void disconnectUser() {
    userID = null;
  }

  public void joinRTCRoom(String roomID, String token, JoinCallback onResult,
      FailCallback onFail) {
    int code = 0;
    if (!networkAvailable) code = ERROR_NETWORK;
    else if (userID == null) code = ERROR_NOT_LOGGED_IN;
    else if (roomID == null || roomID.isEmpty() || roomID.length() > 128) {
      code = ERROR_ROOM_ID_INVALID;
    } else if (this.roomID != null && !this.roomID.equals(roomID)) {
      String current = this.roomID;
      main.post(() -> onFail.onFail("already in room " + current, ERROR_IN_OTHER_ROOM));
      return;
    }
    if (code != 0) {
      int error = code;
      main.post(() -> onResult.onResult(error, new JSONObject()));
      return;
    }
    List<String> others;
    synchronized (ROOMS) {
      Set<String> users = ROOMS.computeIfAbsent(roomID, k -> new LinkedHashSet<>());
      users.add(userID);
      others = new ArrayList<>(users);
      others.remove(userID);
    }
    this.roomID = roomID;
    publishing = true;
    main.post(() -> onResult.onResult(0, new JSONObject()));
    if (!others.isEmpty()) notifyJoined(roomID, others);
  }

  /**
   * The stand-in's way for a host or test to play the other party: adds userID to roomID and, when
   * this device is in that room, tells the RTCEventHandler (user added, camera open).
   */
  public void addRemoteUser(String roomID, String userID) {
    synchronized (ROOMS) {
      ROOMS.computeIfAbsent(roomID, k -> new LinkedHashSet<>()).add(userID);
    }
    if (roomID.equals(this.roomID)) {
      List<String> ids = new ArrayList<>();
      ids.add(userID);
      notifyJoined(roomID, ids);
    }
  }

  private void notifyJoined(String room, List<String> ids) {
    main.post(() -> {
      RTCEventHandler h = eventHandler;
      if (h == null || !room.equals(this.roomID)) return;
      h.onRoomUserUpdate(room, true, ids);
      for (String id : ids) h.onRemoteCameraStateUpdate(id, true);
    });
  }

  public List<String> getRoomUsers(String roomID) {
    synchronized (ROOMS) {
      Set<String> users = ROOMS.get(roomID);
      return users == null ? new ArrayList<>() : new ArrayList<>(users);
    }
  }

  public void leaveRTCRoom() {
    publishing = false;
    if (roomID == null) return;
    synchronized (ROOMS) {
      Set<String> users = ROOMS.get(roomID);
      if (users != null) {
        users.remove(userID);
        if (users.isEmpty()) ROOMS.remove(roomID);
      }
    }
    roomID = null;
  }

  public void stopPublishLocalAudioVideo() { publishing = false; }

  public void setRTCEventHandler(RTCEventHandler handler) { eventHandler = handler; }

  public void initBeautyService(FaceUnityView beautyView, TextureView textureView) {
    beautyTexture = textureView;
  }

  public void enableCamera(boolean enable) { cameraEnabled = enable; }

  /** The camera is released while the app is paused and taken again on resume. */
  public void onPause() { paused = true; }

  public void onResume() { paused = false; }

  /** No audio or camera frames flow here, so muting and switching the camera change nothing. */
  public void muteMicrophone(boolean mute) { }

  public void switchCamera() { }

  public boolean isUserConnected() { return userID != null; }

  public String getCurrentUserID() { return userID; }

  public String getCurrentRoomID() { return roomID; }

  public boolean isCameraEnabled() { return cameraEnabled && !paused; }

  public boolean isPublishing() { return publishing; }

  public TextureView getBeautyTextureView() { return beautyTexture; }
}
