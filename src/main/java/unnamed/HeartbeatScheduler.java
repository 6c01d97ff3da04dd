/*
 * Sends a heartbeat write to a BLE stabilizer every 500 ms for models whose hid() is 1 or 2.
 * start() subscribes an RxJava interval whose ticks each write the heartbeat characteristic, and
 * the stored Disposable is both the running flag and the handle that stop() disposes and clears so
 * a later start() can subscribe again.
 */
package unnamed;

import com.zhiyun.protocol.constants.Model;
import com.zhiyun.sdk.device.ble.BleStabilizer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

/**
 * 心跳控制类，有心跳包指令的机器，进行心跳包的控制
 */
public class HeartbeatScheduler {

  public final BleStabilizer stabilizer;
  public Disposable heartbeatDisposable;

  public HeartbeatScheduler(BleStabilizer stabilizer) {
    this.stabilizer = stabilizer;
  }

  public boolean isRunning() {
    return heartbeatDisposable != null;
  }

  public void start(Model model) {
    if (!isHeartbeatSupported(model)) {
      return;
    }

    // Returning here keeps a second call from starting a parallel interval and losing the handle
    // to the first.
    if (isRunning()) {
      return;
    }

    heartbeatDisposable =
        Observable.interval(500, TimeUnit.MILLISECONDS)
            .flatMapSingle(this::onTick)
            .subscribe(ignored -> {
            }, e -> Logger.error("heart: ", e));
  }

  public void stop() {
    if (heartbeatDisposable != null) {
      heartbeatDisposable.dispose();
      heartbeatDisposable = null;
    }
  }

  private SingleSource<byte[]> onTick(Long tick) {
    return writeHeartbeat();
  }

  public final boolean isHeartbeatSupported(Model model) {
    return model.hid() == 1 || model.hid() == 2;
  }

  public final Single<byte[]> writeHeartbeat() {
    return stabilizer.writeCharacteristic(BleUuids.heartbeat)
        .onErrorReturnItem(new byte[0]);
  }
}
