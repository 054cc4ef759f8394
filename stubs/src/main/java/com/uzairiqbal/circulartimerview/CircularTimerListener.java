// Stand-in for the circular timer view library's CircularTimerListener, written for this project
// (not the real library).
package com.uzairiqbal.circulartimerview;

public interface CircularTimerListener {
  /** Called on each tick; the returned text is shown in the ring's centre. */
  String updateDataOnTick(long remainingTimeInMs);

  void onTimerFinished();
}
