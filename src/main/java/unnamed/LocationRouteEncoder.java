/*
 * Builds one byte array from a location, optional route steps and optional trace points, using the
 * builder inherited from ProtoWriter. encode resets the builder and encodes each child part first,
 * keeping the offset each encoder returns. It then opens the top-level record with
 * ProtoFieldWriter.begin and writes those offsets as fields. Only offsets above zero are written,
 * so missing or failed parts are left out. Any Throwable is logged and turns the whole call into a
 * null result.
 */
package unnamed;

import android.os.SystemClock;

import com.amap.api.col.jmsl.iv;
import com.amap.api.col.jmsl.iw;
import com.amap.api.col.jmsl.ix;
import com.amap.api.col.jmsl.iy;
import com.amap.api.col.jmsl.iz;

import java.util.List;

public final class LocationRouteEncoder extends ProtoWriter {

    public LocationRouteEncoder() {
        // Passes 2048 to ProtoWriter; the same builder is reset and reused on every encode call.
        super(2048);
    }

    /**
     * Overwrites each point's hash from its time, mutating the caller's objects; encodeTracePoints
     * calls this so every written hash matches the current time.
     */
    public static void fillItemKeys(final List<TracePoint> list) {
        for (TracePoint point : list) {
            point.hash = HashUtil.hashTime(point.time);
        }
    }

    public final byte[] encode(LocationInfo location, RouteResponse.RouteSteps steps, long currentElapsedTime,
                               List<TracePoint> points) {
        // Clears output from an earlier call so one encoder instance can be reused.
        super.reset();
        try {
            int locationData = encodeLocation(location);

            // 导航路线
            int stepsData = -1;
            if (steps != null && steps.steps != null && steps.steps.size() > 0) {
                stepsData = encodeSteps(steps);
            }

            //轨迹数据
            int traceData = -1;
            if (points != null && points.size() > 0) {
                traceData = encodeTracePoints(currentElapsedTime, points);
            }

            // 写入proto数据
            ProtoFieldWriter.begin(builder);

            ProtoFieldWriter.writeLocation(builder, locationData);

            if (stepsData > 0) {
                ProtoFieldWriter.writeSteps(builder, stepsData);
            }

            if (traceData > 0) {
                ProtoFieldWriter.writeTracePoints(builder, traceData);
            }

            // The value from finish is passed to setLength before the bytes are copied out.
            int finalData = ProtoFieldWriter.finish(builder);
            builder.setLength(finalData);

            return builder.toByteArray();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }

        return null;
    }

    /**
     * Degrees are scaled by 1e6 and truncated toward zero, e.g. 31.5 becomes 31500000. Altitude
     * goes through int to short, so 70000 wraps to 4464.
     */
    public final int encodeLocation(LocationInfo location) {
        return LocationEncoder.encode(builder,
                location.elapsedTime,
                location.time,
                (int) (location.latitude * 1e6),
                (int) (location.longitude * 1e6),
                (int) location.accuracy,
                (int) location.speed,
                (int) location.bearing,
                (short) (int) location.altitude,
                (byte) location.type
        );
    }

    public final int encodeSteps(RouteResponse.RouteSteps steps) {
        // Fills each step's g first, because g is written below as the step's short field.
        computeHashes(steps.steps);

        int count = steps.steps.size();
        int[] item_codes = new int[count];
        for (int i = 0; i < count; ++i) {
            iv step = steps.steps.get(i);
            byte type = 0;
            int points = -1;

            // Type codes are ix 1, iw 2, iy 3 and iz 4. A step of any other class keeps points at
            // -1, which aborts the whole method with -1.
            if (step instanceof ix) {
                ix sub = (ix) step;
                type = 1;
                // When sub.i is set, the longer StepEncoder2 overload is used; otherwise only j,
                // k, c and l are written.
                if (sub.i) {
                    points = StepEncoder2.encode(builder,
                            sub.ؠ(),
                            sub.ހ(),
                            sub.j,
                            sub.k,
                            sub.c,
                            sub.m,
                            sub.n,
                            sub.d,
                            sub.l);

                } else {
                    points = StepEncoder2.encode(builder,
                            sub.j,
                            sub.k,
                            sub.c,
                            sub.l);
                }
            }else if(step instanceof iy){
                iy sub = (iy)step;
                type = 3;
                points = StepEncoder3.encode(builder,
                        sub.ؠ(),
                        sub.ހ(),
                        sub.j,
                        sub.k,
                        sub.l,
                        sub.c,
                        sub.m,
                        sub.d);
            }
            else if (step instanceof iw) {
                type = 2;
                iw sub = (iw) step;
                if (sub.i) {
                    points = StepEncoder5.encode(builder,
                            sub.j,
                            sub.k,
                            sub.l,
                            sub.m,
                            sub.n,
                            sub.c,
                            sub.d);
                } else {
                    points = StepEncoder5.encode(builder,
                            sub.j,
                            sub.k,
                            sub.l,
                            sub.m,
                            sub.n,
                            sub.c);
                }
            }else if(step instanceof iz){
                iz sub = (iz)step;
                type = 4;
                points = StepEncoder.encode(builder,
                        sub.ؠ(), sub.ހ(),
                        sub.j, sub.k,
                        sub.l,
                        sub.c,
                        sub.m,
                        sub.d
                );
            }


            if (points == -1) {
                return -1;
            }

            // The booleans h and i become 0 or 1 bytes; g is narrowed to short, keeping its low 16
            // bits.
            item_codes[i] = StepEncoder4.encode(builder,
                    (byte) (step.h ? 1 : 0),
                    (byte) (step.i ? 1 : 0),
                    (short) step.g,
                    type,
                    points);
        }

        int nameCodes = builder.encodeString(steps.name);
        int stepsCodes = RouteEncoder.encode(builder, item_codes);

        int timesCount = steps.trace.size();
        int[] times = new int[timesCount];
        for (int i = 0; i < timesCount; i++) {
            iv data = steps.trace.get(i);
            // 距记录时的秒数，超出short范围时取最大值
            long since = (SystemClock.elapsedRealtime() - data.e) / 1000;
            // e must be on the elapsedRealtime clock. An entry 40000 s old exceeds 32767 and is
            // stored as 32767. A negative age, where e lies in the future, is also stored as
            // 32767.
            if (since > 0x7fff || since < 0) {
                since = 0x7fff;
            }
            byte type = 0;
            int dataCode = 0;
            // ix, iy and iz share type 1 with TimeEncoder3; only iw uses type 2 and adds its l
            // field. Other classes are written with type 0 and dataCode 0.
            if (data instanceof ix) {
                type = 1;
                ix step = (ix) data;
                dataCode = TimeEncoder3.encode(builder,
                        step.j, step.k, (short) since);
            } else if (data instanceof iy) {
                type = 1;
                iy step = (iy) data;
                dataCode = TimeEncoder3.encode(builder,
                        step.j, step.k, (short) since);
            } else if (data instanceof iw) {
                type = 2;
                iw step = (iw) data;
                dataCode = TimeEncoder2.encode(builder,
                        step.j, step.k, step.l, (short) since);
            } else if (data instanceof iz) {
                type = 1;
                iz step = (iz) data;
                dataCode = TimeEncoder3.encode(builder,
                        step.j, step.k,  (short) since);
            }
            int t = TimeEncoder.encode(builder, type, dataCode);
            times[i] = t;
        }
        int timesCode = RouteEncoder.encodeTimes(builder, times);

        // Joins the name, duration, step list and time list into the route record whose offset
        // encode writes.
        return RouteEncoder.encode(builder, nameCodes, steps.duration, stepsCodes, timesCode);
    }

    /**
     * userTime is the elapsed time given to encode; it is used only to flag matching points.
     */
    public final int encodeTracePoints(long userTime, List<TracePoint> points) {
        fillItemKeys(points);

        int count = points.size();
        int points_code = -1;

        // Protects direct callers with an empty list, who receive -1 and so get no trace field
        // from encode.
        if (count > 0) {
            int[] item_codes = new int[count];
            for (int i = 0; i < count; ++i) {
                TracePoint point = points.get(i);

                int key = builder.encodeString(point.key);

                // A point is flagged only when its time equals userTime; excluding -1 keeps points
                // without a time from matching a -1 argument.
                boolean fromLocation = (point.time == userTime) && (point.time != -1);
                item_codes[i] = TracePointEncoder.encode(builder, fromLocation, point.time, (short) point.bearing, key, point.hash, (short) point.level);
            }

            int trace_item_codes = TraceEncoder.encode(builder, item_codes);
            // The second call takes the result of the first, wrapping the item list in an outer
            // record.
            points_code = TraceEncoder.encode(builder, trace_item_codes);
        }

        return points_code;
    }

    /**
     * Null or empty lists are skipped. iw hashes its k and l, while ix, iy and iz hash j and k.
     * Items of any other class keep their old g.
     */
    public static void computeHashes(List<iv> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        for (iv item : items) {
            if (item instanceof ix) {
                ix sub = (ix) item;
                item.g = HashUtil.hash(HashUtil.hashCoordinates(sub.j, sub.k));
            } else if (item instanceof iy) {
                iy sub = (iy) item;
                item.g = HashUtil.hash(HashUtil.hashCoordinates(sub.j, sub.k));
            }else if (item instanceof iz){
                iz sub = (iz)item;
                item.g = HashUtil.hash(HashUtil.hashCoordinates(sub.j, sub.k));
            }else if (item instanceof iw) {
                iw sub = (iw) item;
                item.g = HashUtil.hash(HashUtil.hashCoordinates(sub.k, sub.l));
            }
        }
    }
}
