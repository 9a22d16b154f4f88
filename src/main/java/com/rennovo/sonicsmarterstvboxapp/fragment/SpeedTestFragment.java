/*
 * Runs a network speed test from a fragment. A tap on the button starts a server-lookup handler
 * and a worker thread. The worker waits for the lookup, picks the nearest server by straight-line
 * distance, and then runs ping, download and upload tests in that order. It polls those test
 * threads on short ticks and posts every screen change to the UI thread through weak references to
 * the binding, context and activity. The test objects, the handler and the worker sit in fragment
 * fields, and destroyThread interrupts and clears them from the pause, stop and destroy callbacks.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSpeedTestBinding;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.utils.DownloadTest;
import com.rennovo.sonicsmarterstvboxapp.utils.GetSpeedTestHandler;
import com.rennovo.sonicsmarterstvboxapp.utils.HttpUploadTest;
import com.rennovo.sonicsmarterstvboxapp.utils.PingTest;
import com.rennovo.sonicsmarterstvboxapp.utils.SmartersLog;


import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

/**
 * Fields here are written by the UI thread and by the worker. The worker copies each field into a
 * local before it uses it, so a field that destroyThread sets to null between two reads leads into
 * a null branch instead of a failed call. The getters and setters only read or replace the fields.
 */
public final class SpeedTestFragment extends Fragment {
    /**
     * Target needle angle in degrees, computed by getPositionByRate on the worker and read by the
     * rotate animation when it runs on the UI thread.
     */
    private int position;
    /**
     * Angle the next needle animation starts from. It begins at 0 and is set to position after
     * each download or upload tick, so consecutive animations join end to start.
     */
    private int lastPosition;
    /**
     * Chart line colour, resolved from a theme attribute in onCreateView before the worker reads
     * it to build the chart renderers.
     */
    private int colorStroke;
    /**
     * Chart fill colour, resolved in onCreateView and applied to the fill of all three chart
     * renderers.
     */
    private int colorFill;

    /**
     * Download test thread, created by the worker once the server URL is known and started only
     * after the ping phase is seen as finished.
     */
    @Nullable
    private DownloadTest downloadTest;

    /**
     * Upload test thread, built from the full server URL and started only after the download phase
     * is seen as finished. The run completes only through its isFinished() result.
     */
    @Nullable
    private HttpUploadTest uploadTest;

    /**
     * Ping test thread, created first and started on the first loop tick. Its finish state gates
     * both later phases.
     */
    @Nullable
    private PingTest pingTest;

    /**
     * Most recent needle animation. It is replaced on every download or upload tick and applied to
     * the bar image.
     */
    @Nullable
    private RotateAnimation rotate;
    /**
     * Formatter with pattern "#.##", giving at most two decimals for every ping and rate label,
     * for example 23.456 becomes "23.46".
     */
    @Nullable
    private DecimalFormat dec;

    /**
     * Context taken in onCreateView and passed to the worker, to chart creation and to the focus
     * listener's theme colour lookup.
     */
    @Nullable
    private Context context;

    /**
     * Server entries whose value at index 5 is in this set are skipped in the nearest-server
     * search. A new empty set is created each time the view is created.
     */
    @Nullable
    private HashSet<String> tempBlackList;

    /**
     * Worker currently running, or null. testCheckSpeed starts a new one only when this is null,
     * and the worker clears it on exit only if it still points at itself.
     */
    @Nullable
    private CustomThread thread;

    /**
     * Server lookup. Its key map gives a server URL per key and its value map gives a list of
     * strings per key, read by the worker once isFinished() is true or the wait times out.
     */
    @Nullable
    private GetSpeedTestHandler getSpeedTestHandler;
    /**
     * View binding set in onCreateView. The worker holds it only through a weak reference.
     */
    @Nullable
    private FragmentSpeedTestBinding binding;


    /**
     * Worker for one test run. Because it is an inner class, it reads and writes the fragment's
     * test, handler and thread fields directly. The binding, context and activity are held weakly,
     * so each UI post fetches them again and skips the change once they are gone. setProperties
     * has to be called before start, because while the references are null every UI post is
     * skipped.
     */
    public final class CustomThread extends Thread {

        /**
         * Weak reference to the binding. A null or collected value makes each UI update skip its
         * view changes.
         */
        @Nullable
        private WeakReference<FragmentSpeedTestBinding> binding;

        /**
         * Weak reference to the activity, used for runOnUiThread and string resources. With no
         * activity, no UI post is made at all.
         */
        @Nullable
        private WeakReference<FragmentActivity> weakActivity;

        /**
         * Weak reference to the context, used for toasts and for creating chart views.
         */
        @Nullable
        private WeakReference<Context> weakContext;

        /**
         * Wraps each argument in a new weak reference. A null argument behaves like one that has
         * already been collected, because get() returns null.
         */
        public final void setProperties(@Nullable FragmentSpeedTestBinding inputBinding, @Nullable Context context, @Nullable FragmentActivity inputActivity) {
            this.binding = new WeakReference<>(inputBinding);
            this.weakContext = new WeakReference<>(context);
            this.weakActivity = new WeakReference<>(inputActivity);
        }

        public final void setBinding(@Nullable WeakReference<FragmentSpeedTestBinding> binding) {
            this.binding = binding;
        }


        public final void setWeakActivity(@Nullable WeakReference<FragmentActivity> weakActivity) {
            this.weakActivity = weakActivity;
        }

        public final void setWeakContext(@Nullable WeakReference<Context> weakContext) {
            this.weakContext = weakContext;
        }


        @Nullable
        public final WeakReference<FragmentSpeedTestBinding> getBinding() {
            return this.binding;
        }


        @Nullable
        public final WeakReference<FragmentActivity> getWeakActivity() {
            return this.weakActivity;
        }


        @Nullable
        public final WeakReference<Context> getWeakContext() {
            return this.weakContext;
        }

        @Override
        public void run() {
            // Interruption is checked here, before any work starts, and by the ping-phase sleep.
            // Otherwise the loops below stop only through their own exit conditions or by returning.
            if (!this.isInterrupted()) {
                try {
                    // First UI post, made before the lookup finishes. It sets the location line to
                    // the ping_based string, and that text is replaced later by the host location
                    // once a server is chosen.
                    if (weakActivity != null) {
                        FragmentActivity activity = weakActivity.get();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                try {
                                    FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                    if (mainBinding != null && mainBinding.tvLocation != null) {
                                        String pingBased = null;
                                        FragmentActivity uiActivity = weakActivity != null ? weakActivity.get() : null;
                                        if (uiActivity != null) {
                                            Resources resources = uiActivity.getResources();
                                            if (resources != null) {
                                                pingBased = resources.getString(R.string.ping_based);
                                            }
                                        }
                                        mainBinding.tvLocation.setText(pingBased);
                                    }
                                } catch (Exception e) {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }

                // Wait up to 60 seconds for the server list
                int count = 600;
                // Polls the handler every 100 ms. A null handler or a handler whose isFinished()
                // is true ends the wait at once. Otherwise count drops by one per sleep, so the
                // timeout block runs after the 600th sleep.
                while (true) {
                    GetSpeedTestHandler waitHandler = getSpeedTestHandler;
                    if (waitHandler == null || waitHandler.isFinished()) {
                        break;
                    }

                    --count;

                    try {
                        // Thread.sleep clears the interrupt status when it throws. Since the
                        // exception is caught here, an interrupt during this wait does not end it,
                        // and only the handler or the countdown does.
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                    }

                    // On timeout the UI goes back to its idle state: button shown, location row
                    // hidden, label set to restart. The handler field is then cleared so the next
                    // tap builds a fresh handler. The thread field is cleared if it still points here.
                    if (count <= 0) {
                        try {
                            if (weakActivity != null) {
                                FragmentActivity activity = weakActivity.get();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        try {
                                            // The toast context may be null here if the fragment's
                                            // context has been collected. It is passed to
                                            // showToast unchanged.
                                            Context toastContext = weakContext != null ? weakContext.get() : null;
                                            String noConnection = null;
                                            FragmentActivity uiActivity = weakActivity != null ? weakActivity.get() : null;
                                            if (uiActivity != null) {
                                                Resources resources = uiActivity.getResources();
                                                if (resources != null) {
                                                    noConnection = resources.getString(R.string.no_connection);
                                                }
                                            }
                                            // A missing activity or resource leaves the message
                                            // null, so it is replaced with an empty string before
                                            // the toast.
                                            if (noConnection == null) {
                                                noConnection = "";
                                            }
                                            Common.INSTANCE.showToast(toastContext, noConnection);

                                            FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                            if (mainBinding != null) {
                                                if (mainBinding.llButton != null) {
                                                    mainBinding.llButton.setVisibility(View.VISIBLE);
                                                }
                                                if (mainBinding.llLocation != null) {
                                                    mainBinding.llLocation.setVisibility(View.GONE);
                                                }
                                                if (mainBinding.llButton != null) {
                                                    mainBinding.llButton.requestFocus();
                                                }
                                                if (mainBinding.testButton != null) {
                                                    String restartText = null;
                                                    FragmentActivity textActivity = weakActivity != null ? weakActivity.get() : null;
                                                    if (textActivity != null) {
                                                        Resources textResources = textActivity.getResources();
                                                        if (textResources != null) {
                                                            restartText = textResources.getString(R.string.restart_test);
                                                        }
                                                    }
                                                    mainBinding.testButton.setText(restartText);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                        }

                        // Clearing the handler means testCheckSpeed sees null on the next tap and
                        // creates and starts a new lookup instead of reusing this one.
                        setGetSpeedTestHandler(null);
                        // A later tap may already have started a new worker after destroyThread
                        // cleared this field. The identity check keeps that newer worker's
                        // reference intact.
                        if (SpeedTestFragment.this.thread == this) SpeedTestFragment.this.thread = null;
                        return;
                    }
                }


                // Each value re-reads the handler field. If destroyThread clears it partway, the
                // later reads return null, and the maps or coordinates that depend on them stay
                // null.
                GetSpeedTestHandler handler = getSpeedTestHandler;
                HashMap<Integer, String> keyMap = handler != null ? handler.getKeyMap() : null;
                handler = getSpeedTestHandler;
                HashMap<Integer, List<String>> valueMap = handler != null ? handler.getValueMap() : null;
                handler = getSpeedTestHandler;
                Double latSelf = handler != null ? handler.getLatSelf() : null;
                handler = getSpeedTestHandler;
                Double lonSelf = handler != null ? handler.getLonSelf() : null;

                // Pick the nearest server that is not blacklisted
                double shortestDist = 1.9349458E7;
                // Distance of the chosen server, kept for the location label. It stays 0.0 when no
                // server qualifies.
                double nearestDist = 0.0;
                // Stays 0 when every server is skipped or none is closer than the bound. The
                // lookups below then use key 0, and with no entry for key 0 info is null and the
                // problem_host toast is shown.
                int shortestKey = 0;
                if (keyMap != null) {
                    // Each key in the key map is tried. Any exception for one server, such as a
                    // value list shorter than six items or a coordinate that does not parse, jumps
                    // to the catch and skips just that server.
                    for (Integer next : keyMap.keySet()) {
                        int mapKey = next;
                        try {
                            HashSet<String> blackList = tempBlackList;
                            if (blackList != null) {
                                List<String> entry = valueMap != null ? valueMap.get(mapKey) : null;
                                // Skips a server whose index-5 value is in the blacklist. A null
                                // entry passes null to contains, which matches only if the set
                                // holds null.
                                if (CollectionsKt.contains(blackList, entry != null ? entry.get(5) : null)) {
                                    continue;
                                }
                            }

                            // The device's own position. A latitude or longitude missing from the
                            // handler defaults to 0.0.
                            Location self = new Location("Source");
                            self.setLatitude(latSelf != null ? latSelf : 0.0);
                            self.setLongitude(lonSelf != null ? lonSelf : 0.0);

                            List<String> value = null;
                            if (valueMap != null) {
                                value = valueMap.get(mapKey);
                            }

                            Location loc2 = new Location("Dest");

                            // Index 0 and index 1 are parsed as latitude and longitude. A null
                            // value list leaves loc2 at the coordinates of a new Location.
                            if (value != null && value.get(0) != null) {
                                loc2.setLatitude(Double.parseDouble(value.get(0)));
                            }

                            if (value != null && value.get(1) != null) {
                                loc2.setLongitude(Double.parseDouble(value.get(1)));
                            }

                            // Straight-line distance in metres, returned as a float and widened to
                            // double.
                            double calDist = self.distanceTo(loc2);

                            // The strict comparison keeps the first of several equal distances in
                            // the key set's iteration order, which for a HashMap is not insertion
                            // order.
                            if (shortestDist > calDist) {
                                shortestDist = calDist;
                                nearestDist = shortestDist;
                                shortestKey = mapKey;
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                // Stays empty when the key map is null or has no URL for the chosen key. The empty
                // string then flows into the URL split and the tests below.
                String shortestUrl = "";
                if (keyMap != null && keyMap.get(shortestKey) != null) {
                    shortestUrl = keyMap.get(shortestKey);
                }


                List<String> info = null;
                if (valueMap != null) {
                    info = valueMap.get(shortestKey);
                }

                try {
                    // With no server info the UI returns to its idle state with the problem_host
                    // toast. The worker does not return here, so the steps below still run with
                    // whatever URL and host were found, which may be empty.
                    if (info == null) {
                        if (weakActivity != null) {
                            FragmentActivity activity = weakActivity.get();
                            if (activity != null) {
                                activity.runOnUiThread(() -> {
                                    try {
                                        FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                        if (mainBinding != null) {
                                            if (mainBinding.llButton != null) {
                                                mainBinding.llButton.setVisibility(View.VISIBLE);
                                            }
                                            if (mainBinding.llLocation != null) {
                                                mainBinding.llLocation.setVisibility(View.GONE);
                                            }
                                            if (mainBinding.llButton != null) {
                                                mainBinding.llButton.requestFocus();
                                            }
                                        }

                                        Context toastContext = weakContext != null ? weakContext.get() : null;
                                        String problemHost = null;
                                        FragmentActivity uiActivity = weakActivity != null ? weakActivity.get() : null;
                                        if (uiActivity != null) {
                                            Resources resources = uiActivity.getResources();
                                            if (resources != null) {
                                                problemHost = resources.getString(R.string.problem_host);
                                            }
                                        }
                                        if (problemHost == null) {
                                            problemHost = "";
                                        }
                                        Common.INSTANCE.showToast(toastContext, problemHost);
                                    } catch (Exception e) {
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // Copies into effectively final locals so the UI-thread lambda can capture them.
                List<String> finalInfo = info;
                double finalShortestDist = nearestDist;

                try {
                    if (weakActivity != null) {
                        FragmentActivity activity = weakActivity.get();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                try {
                                    // The location line is written only when the info list has a
                                    // value at index 2. Example: 12345.6 m is 12.3456 km and
                                    // formats as "12.35", giving "Host Location: <index 2>
                                    // [Distance: 12.35 km]".
                                    if (finalInfo != null && !finalInfo.isEmpty() && finalInfo.get(2) != null) {
                                        FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                        if (mainBinding != null && mainBinding.tvLocation != null) {
                                            Object[] formatArgs = new Object[2];
                                            String hostLocation = finalInfo.get(2);
                                            formatArgs[0] = hostLocation == null ? "" : hostLocation;
                                            formatArgs[1] = new DecimalFormat("#.##").format(finalShortestDist / 1000);
                                            String locationText = String.format("Host Location: %s [Distance: %s km]", Arrays.copyOf(formatArgs, 2));
                                            mainBinding.tvLocation.setText(locationText);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }

                // Passed unchanged as the second argument of the PingTest constructor.
                int pingOption = 6;
                String downloadFile = "";
                String url = shortestUrl;
                // The renderers are built once per run and captured by every chart lambda, so each
                // chart view in the run shares its phase's renderer settings.
                XYSeriesRenderer pingRenderer = new XYSeriesRenderer();
                XYMultipleSeriesRenderer pingMultipleRenderer = new XYMultipleSeriesRenderer();
                XYMultipleSeriesRenderer dlMultipleRenderer = new XYMultipleSeriesRenderer();
                XYMultipleSeriesRenderer upMultipleRenderer = new XYMultipleSeriesRenderer();

                try {
                    // Ping renderer: a line in colorStroke, 3 wide, with a colorFill fill, and no
                    // value labels or legend entry.
                    XYSeriesRenderer.FillOutsideLine fill = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
                    fill.setColor(colorFill);

                    pingRenderer.addFillOutsideLine(fill);
                    pingRenderer.setDisplayChartValues(false);
                    pingRenderer.setShowLegendItem(false);
                    pingRenderer.setColor(colorStroke);
                    float lineWidth = 3.0F;
                    pingRenderer.setLineWidth(lineWidth);
                    // Zero axis labels, axes in "#00000000" (alpha 0) and margins with alpha 0
                    // leave only the line and fill visible. Ping allows panning on both axes,
                    // while download and upload turn it off.
                    pingMultipleRenderer.setXLabels(0);
                    pingMultipleRenderer.setYLabels(0);
                    pingMultipleRenderer.setZoomEnabled(false);
                    pingMultipleRenderer.setXAxisColor(Color.parseColor("#00000000"));
                    pingMultipleRenderer.setYAxisColor(Color.parseColor("#00000000"));
                    pingMultipleRenderer.setPanEnabled(true, true);
                    pingMultipleRenderer.setZoomButtonsVisible(false);
                    pingMultipleRenderer.setMarginsColor(Color.argb(0, 255, 0, 0));
                    pingMultipleRenderer.addSeriesRenderer(pingRenderer);
                } catch (Exception e) {
                }

                try {
                    // Download renderer, set up with the same line, fill, label and colour
                    // settings as the ping one.
                    XYSeriesRenderer fillpoly2 = new XYSeriesRenderer();
                    XYSeriesRenderer.FillOutsideLine fill2 = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
                    fill2.setColor(colorFill);
                    fillpoly2.addFillOutsideLine(fill2);
                    fillpoly2.setDisplayChartValues(false);
                    fillpoly2.setColor(colorStroke);
                    fillpoly2.setShowLegendItem(false);
                    float lineWidth2 = 3.0F;
                    fillpoly2.setLineWidth(lineWidth2);
                    dlMultipleRenderer.setXLabels(0);
                    dlMultipleRenderer.setYLabels(0);
                    dlMultipleRenderer.setZoomEnabled(false);
                    dlMultipleRenderer.setXAxisColor(Color.parseColor("#00000000"));
                    dlMultipleRenderer.setYAxisColor(Color.parseColor("#00000000"));
                    dlMultipleRenderer.setPanEnabled(false, false);
                    dlMultipleRenderer.setZoomButtonsVisible(false);
                    dlMultipleRenderer.setMarginsColor(Color.argb(0, 255, 0, 0));
                    dlMultipleRenderer.addSeriesRenderer(fillpoly2);
                } catch (Exception e) {
                }

                try {
                    // Upload renderer, set up with the same settings as the download one.
                    XYSeriesRenderer fillpoly1 = new XYSeriesRenderer();
                    XYSeriesRenderer.FillOutsideLine fill1 = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
                    fill1.setColor(colorFill);
                    fillpoly1.addFillOutsideLine(fill1);
                    fillpoly1.setDisplayChartValues(false);
                    fillpoly1.setColor(colorStroke);
                    fillpoly1.setShowLegendItem(false);
                    float lineWidth1 = 3.0F;
                    fillpoly1.setLineWidth(lineWidth1);
                    upMultipleRenderer.setXLabels(0);
                    upMultipleRenderer.setYLabels(0);
                    upMultipleRenderer.setZoomEnabled(false);
                    upMultipleRenderer.setXAxisColor(Color.parseColor("#00000000"));
                    upMultipleRenderer.setYAxisColor(Color.parseColor("#00000000"));
                    upMultipleRenderer.setPanEnabled(false, false);
                    upMultipleRenderer.setZoomButtonsVisible(false);
                    upMultipleRenderer.setMarginsColor(Color.argb(0, 255, 0, 0));
                    upMultipleRenderer.addSeriesRenderer(fillpoly1);
                } catch (Exception e) {
                }

                // Resets the three labels to zero and empties the chart containers, so a new run
                // does not show the last run's values or views.
                try {
                    if (weakActivity != null) {
                        FragmentActivity activity = weakActivity.get();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                try {
                                    FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                    if (mainBinding != null) {
                                        if (mainBinding.pingText != null) {
                                            mainBinding.pingText.setText("0 ms");
                                        }
                                        if (mainBinding.ping != null) {
                                            mainBinding.ping.removeAllViews();
                                        }
                                        if (mainBinding.downText != null) {
                                            mainBinding.downText.setText("0 Mbps");
                                        }
                                        if (mainBinding.download != null) {
                                            mainBinding.download.removeAllViews();
                                        }
                                        if (mainBinding.uplText != null) {
                                            mainBinding.uplText.setText("0 Mbps");
                                        }
                                        if (mainBinding.upload != null) {
                                            mainBinding.upload.removeAllViews();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }

                // Samples for one run. The worker appends to them, and each chart lambda iterates
                // over a copy taken on the UI thread.
                List<Double> pingseries = new ArrayList<>();
                List<Double> dlseries = new ArrayList<>();
                List<Double> upseries = new ArrayList<>();

                try {
                    // The ping host is the index-6 value with ":8080" removed, for example
                    // "srv:8080" becomes "srv". A null info list or a null index-6 value gives "".
                    // A list shorter than seven items throws into the outer catch, which also
                    // skips creating the download and upload tests.
                    pingTest = new PingTest((info != null && info.get(6) != null) ? info.get(6).replace(":8080", "") : "", pingOption);

                    try {
                        List<String> dlList = new Regex("/").split(url, 0);
                        List<String> endindex;
                        // Drop trailing empty segments
                        if (dlList.isEmpty()) {
                            endindex = CollectionsKt.emptyList();
                        } else {
                            ListIterator<String> segmentIterator = dlList.listIterator(dlList.size());

                            while (true) {
                                if (segmentIterator.hasPrevious()) {
                                    if (segmentIterator.previous().length() == 0) {
                                        continue;
                                    }

                                    // After previous() returns the last non-empty piece,
                                    // nextIndex() is that piece's index, and +1 keeps it. Example:
                                    // five pieces whose last non-empty one is at index 3 give
                                    // take(4).
                                    endindex = CollectionsKt.take(dlList, segmentIterator.nextIndex() + 1);
                                    break;
                                }

                                endindex = CollectionsKt.emptyList();
                                break;
                            }
                        }

                        String[] segments = endindex.toArray(new String[0]);

                        // Repeats the same split and trim. Its length selects the last piece of
                        // segments, and because both come from the same URL the lengths match.
                        List<String> upList = new Regex("/").split(url, 0);
                        List<String> endindex1;
                        if (upList.isEmpty()) {
                            endindex1 = CollectionsKt.emptyList();
                        } else {
                            ListIterator<String> upIterator = upList.listIterator(upList.size());

                            while (true) {
                                if (upIterator.hasPrevious()) {
                                    if (upIterator.previous().length() == 0) {
                                        continue;
                                    }

                                    endindex1 = CollectionsKt.take(upList, upIterator.nextIndex() + 1);
                                    break;
                                }

                                endindex1 = CollectionsKt.emptyList();
                                break;
                            }
                        }

                        // Server URL with its last path segment removed
                        String baseUrl = segments.length == 0 ? url : StringsKt.replace(url, segments[endindex1.toArray(new String[0]).length - 1], "", false);
                        // An empty segment list leaves the URL untrimmed. If the trim throws
                        // otherwise, the catch skips both assignments. The download and upload
                        // fields then keep their earlier values, which are null after
                        // destroyThread.
                        if (baseUrl != null) {
                            downloadFile = baseUrl;
                        }

                        // The download test uses the trimmed base, while the upload test gets the
                        // full server URL.
                        downloadTest = new DownloadTest(downloadFile);
                        uploadTest = new HttpUploadTest(url);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }

                // Phase flags local to this run. Once set they stay true, which makes each start()
                // and each phase switch happen only once.
                boolean pingStarted = false;
                boolean pingFinished = false;
                boolean downloadStarted = false;
                boolean downloadFinished = false;
                boolean uploadStarted = false;
                boolean uploadFinished = false;

                // One iteration per tick. Each phase starts only after the one before has
                // finished, and each start flag makes sure start() is called once. The loop ends
                // through the return inside the completion block, or when the ping sleep is interrupted.
                while (true) {
                    if (!pingStarted) {
                        PingTest startPing = pingTest;
                        if (startPing != null) {
                            startPing.start();
                        }

                        pingStarted = true;
                    }

                    // Download starts on the tick after the one that saw ping finish, because the
                    // finish flags are updated at the bottom of the loop.
                    if (pingFinished && !downloadStarted) {
                        DownloadTest startDownload = downloadTest;
                        if (startDownload != null) {
                            startDownload.start();
                        }

                        downloadStarted = true;
                    }

                    // Upload starts on the tick after download is seen as finished. A null test
                    // object still sets its started flag, so no retry follows.
                    if (downloadFinished && !uploadStarted) {
                        HttpUploadTest startUpload = uploadTest;
                        if (startUpload != null) {
                            startUpload.start();
                        }

                        uploadStarted = true;
                    }

                    // After ping ends, every tick posts the average, but only when its integer
                    // part is non-zero. An average of 0.7 ms casts to 0 and leaves the last
                    // instant value on screen, while 23.456 shows "23.46 ms".
                    if (pingFinished) {
                        try {
                            PingTest finishedPing = pingTest;
                            if (finishedPing == null || (int) finishedPing.getAvgRtt() != 0) {
                                if (weakActivity != null) {
                                    FragmentActivity activity = weakActivity.get();
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            try {
                                                if (pingTest != null) {
                                                    FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                    if (mainBinding != null && mainBinding.pingText != null) {
                                                        String avgText = null;
                                                        Format format = dec;
                                                        if (format != null) {
                                                            PingTest resultPing = pingTest;
                                                            avgText = format.format(resultPing != null ? resultPing.getAvgRtt() : null);
                                                        }
                                                        mainBinding.pingText.setText(avgText + " ms");
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            // Records the instant round-trip time as a sample. A cleared ping test
                            // records 0.0.
                            PingTest runningPing = pingTest;
                            double instantRtt = runningPing != null ? runningPing.getInstantRtt() : 0.0;
                            pingseries.add(instantRtt);

                            if (weakActivity != null) {
                                FragmentActivity activity = weakActivity.get();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        try {
                                            if (pingTest != null) {
                                                FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                if (mainBinding != null && mainBinding.pingText != null) {
                                                    String rttText = null;
                                                    Format format = dec;
                                                    if (format != null) {
                                                        PingTest currentPing = pingTest;
                                                        rttText = format.format(currentPing != null ? currentPing.getInstantRtt() : null);
                                                    }
                                                    mainBinding.pingText.setText(rttText + " ms");
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                        }

                        try {
                            if (weakActivity != null) {
                                FragmentActivity activity = weakActivity.get();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        try {
                                            // Rebuilds a chart from every sample so far, with the
                                            // sample index as x. Three samples [12.0, 15.5, 11.2]
                                            // give the points (0,12.0), (1,15.5) and (2,11.2).
                                            XYSeries pingSeries = new XYSeries("");
                                            pingSeries.setTitle("");
                                            int index = 0;
                                            for (Double point : new ArrayList<>(pingseries)) {
                                                pingSeries.add(index, point);
                                                index++;
                                            }

                                            XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
                                            dataset.addSeries(pingSeries);
                                            Context chartContext = weakContext != null ? weakContext.get() : null;
                                            GraphicalView pingView = ChartFactory.getLineChartView(chartContext, dataset, pingMultipleRenderer);
                                            FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                            if (mainBinding != null && mainBinding.ping != null) {
                                                // Each tick adds a new view at index 0 without
                                                // removing the earlier ones. The container is
                                                // emptied only by the reset at the start of a run.
                                                mainBinding.ping.addView(pingView, 0);
                                            }
                                        } catch (Exception e) {
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The download phase samples on each tick after ping has finished and until
                    // download is seen as finished, then shows the final rate only when its
                    // integer part is non-zero.
                    if (pingFinished) {
                        if (downloadFinished) {
                            DownloadTest finishedDownload = downloadTest;
                            if (finishedDownload == null || (int) finishedDownload.getFinalDownloadRate() != 0) {
                                try {
                                    if (weakActivity != null) {
                                        FragmentActivity activity = weakActivity.get();
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                try {
                                                    if (downloadTest != null) {
                                                        FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                        if (mainBinding != null && mainBinding.downText != null) {
                                                            String rateText = null;
                                                            Format format = dec;
                                                            if (format != null) {
                                                                DownloadTest resultDownload = downloadTest;
                                                                rateText = format.format(resultDownload != null ? resultDownload.getFinalDownloadRate() : null);
                                                            }
                                                            mainBinding.downText.setText(rateText + " Mbps");
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            try {
                                DownloadTest runningDownload = downloadTest;
                                // A cleared download test gives 0.0, which maps to angle 0.
                                double instantDownloadRate = runningDownload != null ? runningDownload.getInstantDownloadRate() : 0.0;
                                dlseries.add(instantDownloadRate);
                                // Example: 5 Mbps falls in the second band and maps to (int)(5 ×
                                // 6) + 30 = 60 degrees.
                                position = getPositionByRate(instantDownloadRate);
                                if (weakActivity != null) {
                                    FragmentActivity activity = weakActivity.get();
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            try {
                                                // The pivot type 1 is Animation.RELATIVE_TO_SELF
                                                // with 0.5 on both axes, so the bar turns about its
                                                // own centre. The 100 ms duration matches the loop
                                                // tick. lastPosition and position are read when the
                                                // lambda runs on the UI thread.
                                                rotate = new RotateAnimation(lastPosition, position, 1, 0.5F, 1, 0.5F);
                                                Animation animation = rotate;
                                                if (animation != null) {
                                                    animation.setInterpolator(new LinearInterpolator());
                                                }

                                                animation = rotate;
                                                if (animation != null) {
                                                    animation.setDuration(100L);
                                                }

                                                FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                if (mainBinding != null && mainBinding.barSpeed != null) {
                                                    mainBinding.barSpeed.startAnimation(rotate);
                                                }

                                                if (mainBinding != null && mainBinding.downText != null) {
                                                    String rateText = null;
                                                    Format format = dec;
                                                    if (format != null) {
                                                        DownloadTest currentDownload = downloadTest;
                                                        rateText = format.format(currentDownload != null ? currentDownload.getInstantDownloadRate() : null);
                                                    }
                                                    mainBinding.downText.setText(rateText + " Mbps");
                                                }
                                            } catch (Exception e) {
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                            }

                            // Set on the worker straight after the post, so the next tick's
                            // rotation starts from this tick's target.
                            lastPosition = position;

                            try {
                                if (weakActivity != null) {
                                    FragmentActivity activity = weakActivity.get();
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            try {
                                                XYSeries downloadSeries = new XYSeries("");
                                                downloadSeries.setTitle("");
                                                int index = 0;
                                                for (Double point : new ArrayList<>(dlseries)) {
                                                    downloadSeries.add(index, point);
                                                    index++;
                                                }

                                                XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
                                                dataset.addSeries(downloadSeries);
                                                Context chartContext = weakContext != null ? weakContext.get() : null;
                                                GraphicalView dlView = ChartFactory.getLineChartView(chartContext, dataset, dlMultipleRenderer);
                                                FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                if (mainBinding != null && mainBinding.download != null) {
                                                    mainBinding.download.addView(dlView, 0);
                                                }
                                            } catch (Exception e) {
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    // The upload phase samples on each tick after download has finished and until
                    // upload is seen as finished. It drives the same needle and shows the final
                    // rate only when its integer part is non-zero.
                    if (downloadFinished) {
                        if (uploadFinished) {
                            HttpUploadTest finishedUpload = uploadTest;
                            if (finishedUpload == null || (int) finishedUpload.getFinalUploadRate() != 0) {
                                try {
                                    if (weakActivity != null) {
                                        FragmentActivity activity = weakActivity.get();
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                try {
                                                    FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                    if (mainBinding != null && mainBinding.uplText != null) {
                                                        String rateText = null;
                                                        Format format = dec;
                                                        if (format != null) {
                                                            HttpUploadTest resultUpload = uploadTest;
                                                            rateText = format.format(resultUpload != null ? resultUpload.getFinalUploadRate() : null);
                                                        }
                                                        mainBinding.uplText.setText(rateText + " Mbps");
                                                    }
                                                } catch (Exception e) {
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            try {
                                HttpUploadTest runningUpload = uploadTest;
                                // With no upload test, no sample is stored and position keeps its
                                // last value, so the posted animation turns by whatever
                                // lastPosition and position hold.
                                if (runningUpload != null) {
                                    double instantUploadRate = runningUpload.getInstantUploadRate();
                                    upseries.add(instantUploadRate);
                                    position = getPositionByRate(instantUploadRate);
                                }
                            } catch (Exception e) {
                            }

                            try {
                                if (weakActivity != null) {
                                    FragmentActivity activity = weakActivity.get();
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            try {
                                                rotate = new RotateAnimation(lastPosition, position, 1, 0.5F, 1, 0.5F);
                                                Animation animation = rotate;
                                                if (animation != null) {
                                                    animation.setInterpolator(new LinearInterpolator());
                                                }

                                                animation = rotate;
                                                if (animation != null) {
                                                    animation.setDuration(100L);
                                                }

                                                FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                if (mainBinding != null && mainBinding.barSpeed != null) {
                                                    mainBinding.barSpeed.startAnimation(rotate);
                                                }

                                                if (mainBinding != null && mainBinding.uplText != null) {
                                                    String rateText = null;
                                                    Format format = dec;
                                                    if (format != null) {
                                                        HttpUploadTest currentUpload = uploadTest;
                                                        rateText = format.format(currentUpload != null ? currentUpload.getInstantUploadRate() : null);
                                                    }
                                                    mainBinding.uplText.setText(rateText + " Mbps");
                                                }
                                            } catch (Exception e) {
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                            }

                            // Set on the worker after the post, so the next upload animation
                            // starts at this target.
                            lastPosition = position;

                            try {
                                if (weakActivity != null) {
                                    FragmentActivity activity = weakActivity.get();
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            try {
                                                XYSeries uploadSeries = new XYSeries("");
                                                uploadSeries.setTitle("");
                                                int index = 0;
                                                for (Double point : new ArrayList<>(upseries)) {
                                                    double y = point;
                                                    // The first upload sample is drawn as zero
                                                    if (index == 0) {
                                                        y = 0.0;
                                                    }
                                                    uploadSeries.add(index, y);
                                                    index++;
                                                }

                                                XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
                                                dataset.addSeries(uploadSeries);
                                                Context chartContext = weakContext != null ? weakContext.get() : null;
                                                GraphicalView upView = ChartFactory.getLineChartView(chartContext, dataset, upMultipleRenderer);
                                                FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                if (mainBinding != null && mainBinding.upload != null) {
                                                    mainBinding.upload.addView(upView, 0);
                                                }
                                            } catch (Exception e) {
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    // Completion is checked only once ping and download are finished. finished
                    // stays false while uploadTest is null, and an exception from isFinished()
                    // skips straight to the next tick without the sleep.
                    if (pingFinished && downloadFinished) {
                        boolean finished = false;
                        try {
                            HttpUploadTest lastUpload = uploadTest;
                            if (lastUpload != null) {
                                finished = lastUpload.isFinished();
                            }
                        } catch (Exception e) {
                            continue;
                        }

                        // On completion the button is shown and focused, the location line is
                        // hidden and the button reads restart_test, with an empty label if the
                        // string cannot be loaded.
                        if (finished) {
                            try {
                                if (weakActivity != null) {
                                    FragmentActivity activity = weakActivity.get();
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            try {
                                                FragmentSpeedTestBinding mainBinding = binding != null ? binding.get() : null;
                                                if (mainBinding != null) {
                                                    if (mainBinding.llButton != null) {
                                                        mainBinding.llButton.setVisibility(View.VISIBLE);
                                                    }
                                                    if (mainBinding.llLocation != null) {
                                                        mainBinding.llLocation.setVisibility(View.GONE);
                                                    }
                                                    if (mainBinding.testButton != null) {
                                                        String restartText = null;
                                                        FragmentActivity uiActivity = weakActivity != null ? weakActivity.get() : null;
                                                        if (uiActivity != null) {
                                                            Resources resources = uiActivity.getResources();
                                                            if (resources != null) {
                                                                restartText = resources.getString(R.string.restart_test);
                                                            }
                                                        }
                                                        if (restartText == null) {
                                                            restartText = "";
                                                        }
                                                        mainBinding.testButton.setText(restartText);
                                                    }
                                                    if (mainBinding.llButton != null) {
                                                        mainBinding.llButton.requestFocus();
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                            }

                            // This is the normal completion path out of the test loop. The message
                            // text does not describe what happened here.
                            System.out.println("Thread interrupted in speed test fragment");
                            // Clears the fragment's field only if it still refers to this worker,
                            // so a later tap can start a new run.
                            if (SpeedTestFragment.this.thread == this) SpeedTestFragment.this.thread = null;
                            return;
                        }
                    }

                    // Finish flags are updated at the end of each tick, after the display steps. A
                    // phase's final value and the next phase's start therefore appear one tick
                    // after its thread finishes.
                    try {
                        PingTest checkPing = pingTest;
                        if (checkPing != null && checkPing.isFinished()) {
                            pingFinished = true;
                        }
                        DownloadTest checkDownload = downloadTest;
                        if (checkDownload != null && checkDownload.isFinished()) {
                            downloadFinished = true;
                        }
                        HttpUploadTest checkUpload = uploadTest;
                        if (checkUpload != null && checkUpload.isFinished()) {
                            uploadFinished = true;
                        }
                        // While ping runs the tick is 300 ms and the later 100 ms sleep is
                        // skipped. An interrupt during this sleep ends the worker at once, without
                        // clearing the thread field.
                        if (pingStarted && !pingFinished) {
                            try {
                                Thread.sleep(300L);
                            } catch (Exception e) {
                                return;
                            }
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }

                    try {
                        // Tick length for the download and upload phases. An interrupt here is
                        // caught and the loop goes on.
                        Thread.sleep(100L);
                    } catch (Exception e) {
                    }
                }
            }
        }


    }


    /**
     * Picks the meter image for night or day mode and wires the start button's focus and click
     * listeners. It reads binding, so it has to run after onCreateView has set it, as it does
     * there.
     */
    private final void initialize() {

        if (Common.INSTANCE.getNightMode(getActivity())) {
            FragmentSpeedTestBinding mainBinding = binding;
            if (mainBinding != null) {
                ImageView meter = mainBinding.ivSpeedtestMeter;
                if (meter != null) {
                    meter.setImageResource(R.drawable.speedtest_meter);
                }
            }

        } else {
            FragmentSpeedTestBinding mainBinding = binding;
            if (mainBinding != null) {
                ImageView meter = mainBinding.ivSpeedtestMeter;
                if (meter != null) {
                    meter.setImageResource(R.drawable.speedtest_meter_black_text);
                }
            }

        }

        FragmentSpeedTestBinding mainBinding = binding;
        View button;
        if (mainBinding != null) {
            button = mainBinding.llButton;
            if (button != null) {
                // Changes only the button's text colour on focus changes. See
                // OnFocusChangeAccountListener.
                button.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }
        }

        mainBinding = binding;
        if (mainBinding != null) {
            button = mainBinding.llButton;
            if (button != null) {
                // A tap hides the button and shows the location line. The button stays hidden
                // until the worker makes it visible again on timeout, on a missing server or on
                // completion, so a run cannot be tapped twice from the screen.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {

                        FragmentSpeedTestBinding clickBinding = binding;
                        View clickView;
                        if (clickBinding != null) {
                            clickView = clickBinding.llButton;
                            if (clickView != null) {
                                clickView.setVisibility(View.GONE);
                            }
                        }

                        clickBinding = binding;
                        if (clickBinding != null) {
                            clickView = clickBinding.llLocation;
                            if (clickView != null) {
                                clickView.setVisibility(View.VISIBLE);
                            }
                        }


                        testCheckSpeed();
                    }
                });
            }
        }
    }

    /**
     * Creates and starts a server lookup handler only if none exists, then starts one worker if
     * none is running. Both fields are cleared by destroyThread. The worker clears the thread
     * field when it ends, and the handler field too on timeout.
     */
    private final void testCheckSpeed() {

        try {
            if (getSpeedTestHandler == null) {
                getSpeedTestHandler = new GetSpeedTestHandler();
                getSpeedTestHandler.start();
            }

            // The handler is non-null here unless its construction or start threw, in which case
            // the catch below skips the rest.
            if (getSpeedTestHandler != null) {
                if (binding != null) {
                    View graphChart = binding.graphChart;
                    if (graphChart != null) {
                        graphChart.setVisibility(View.VISIBLE);
                    }
                }

                if (thread == null) {
                    thread = new CustomThread();
                    // The references are set before start() so that the first UI post in run() can
                    // find the binding and activity.
                    thread.setProperties(binding, context, getActivity());
                    thread.start();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Interrupts and clears, in order, the worker, the ping, upload and download tests, and the
     * lookup handler. Each step has its own try, so a failure in one does not skip the others.
     * Four lifecycle callbacks call this method, and the later calls find every field null and
     * only log.
     */
    private final void destroyThread() {
        try {
            Thread currentThread = thread;
            if (currentThread != null) {
                // The worker checks interruption only at the start of run() and in the ping-phase
                // sleep. Otherwise it keeps looping, and its reads of the cleared fields return
                // null.
                currentThread.interrupt();
            }

            thread = null;
            SmartersLog.INSTANCE.e("threads", "Thread interrupted");
        } catch (Exception e) {
        }
        try {
            Thread currentPing = pingTest;
            if (currentPing != null) {
                currentPing.interrupt();
            }
            pingTest = null;
            SmartersLog.INSTANCE.e("threads", "pingTest interrupted");
        } catch (Exception e) {
        }
        try {
            Thread currentUpload = uploadTest;
            if (currentUpload != null) {
                currentUpload.interrupt();
            }
            uploadTest = null;
            SmartersLog.INSTANCE.e("threads", "uploadTest interrupted");
        } catch (Exception e) {
        }
        try {
            Thread currentDownload = downloadTest;
            if (currentDownload != null) {
                currentDownload.interrupt();
            }
            downloadTest = null;
            SmartersLog.INSTANCE.e("threads", "downloadTest interrupted");
        } catch (Exception e) {
        }
        try {
            Thread currentHandler = getSpeedTestHandler;
            if (currentHandler != null) {
                currentHandler.interrupt();
            }
            getSpeedTestHandler = null;
            SmartersLog.INSTANCE.e("threads", "getSpeedTestHandler interrupted");
        } catch (Exception e) {
        }
    }

    /**
     * Maps a rate to a needle angle in degrees with bands of different slopes. The bands meet at
     * 1→30, 10→90, 30→150, 50→180 and 100→240. Examples: 0.5→15, 20→(10 × 3)+90=120, 40→15+150=165
     * and 75→30+180=210. A rate above 100 returns 0, and a negative rate gives a negative angle.
     */
    public final int getPositionByRate(double rate) {
        if (rate <= 1.0D) {
            return (int) (rate * 30.0D);
        } else if (rate <= 10.0D) {
            return (int) (rate * 6.0D) + 30;
        } else if (rate <= 30.0D) {
            return (int) ((rate - 10.0D) * 3.0D) + 30 + 60;
        } else if (rate <= 50.0D) {
            return (int) ((rate - 30.0D) * 1.5D) + 30 + 60 + 60;
        } else {
            return rate <= 100.0D ? (int) ((rate - 50.0D) * 1.2D) + 30 + 60 + 60 + 30 : 0;
        }
    }

    public final int getColorFill() {
        return colorFill;
    }

    public final int getColorStroke() {
        return colorStroke;
    }

    @Nullable
    public final DecimalFormat getDec() {
        return dec;
    }

    @Nullable
    public final DownloadTest getDownloadTest() {
        return downloadTest;
    }

    @Nullable
    public final GetSpeedTestHandler getGetSpeedTestHandler() {
        return getSpeedTestHandler;
    }

    public final int getLastPosition() {
        return lastPosition;
    }

    @Nullable
    public final PingTest getPingTest() {
        return pingTest;
    }

    public final int getPosition() {
        return position;
    }

    @Nullable
    public final RotateAnimation getRotate() {
        return rotate;
    }

    @Nullable
    public final HashSet<String> getTempBlackList() {
        return tempBlackList;
    }

    @Nullable
    public final HttpUploadTest getUploadTest() {
        return uploadTest;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // The layout is inflated without attaching it to the container, because the fragment
        // returns its root for the framework to attach.
        this.binding = FragmentSpeedTestBinding.inflate(inflater, group, false);
        // The context is stored for the worker, for chart views and for the focus listener's theme
        // lookup.
        Context fragmentContext = this.context = requireContext();
        Common common = Common.INSTANCE;
        // Both colours are resolved before initialize() and before any run, because the worker
        // reads them when it builds its renderers.
        colorStroke = common.getColorAccordingToTheme(fragmentContext, R.attr.md_theme_primary_fixed_dim);
        colorFill = common.getColorAccordingToTheme(this.context, R.attr.md_ref_palette_primary40);
        dec = new DecimalFormat("#.##");
        // Each view creation starts with an empty blacklist, replacing any set from an earlier
        // view.
        tempBlackList = new HashSet<>();
        initialize();
        FragmentSpeedTestBinding mainBinding = this.binding;
        return mainBinding != null ? mainBinding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        // destroyThread runs before the framework's teardown here, as it also does in
        // onDestroyView and onStop.
        destroyThread();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops the run when the view is torn down, because the worker's weak binding would
        // otherwise point at views that are going away.
        destroyThread();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Unlike the other lifecycle callbacks, the framework call comes first here and the run is
        // stopped afterwards.
        super.onPause();
        destroyThread();
    }

    @Override
    public void onStop() {
        // Usually finds the fields already cleared by onPause, in which case it only logs.
        destroyThread();
        super.onStop();
    }

    /**
     * Moves focus to the start button. A missing binding or button is skipped and any exception is
     * swallowed.
     */
    public final void requestFocusFirstItem() {
        try {
            FragmentSpeedTestBinding mainBinding = this.binding;
            if (mainBinding != null) {
                View llButton = mainBinding.llButton;
                if (llButton != null) {
                    llButton.requestFocus();
                }
            }
        } catch (Exception e) {
        }
    }

    public final void setColorFill(int colorFill) {
        this.colorFill = colorFill;
    }

    public final void setColorStroke(int colorStroke) {
        this.colorStroke = colorStroke;
    }

    public final void setDec(@Nullable DecimalFormat dec) {
        this.dec = dec;
    }

    public final void setDownloadTest(@Nullable DownloadTest downloadTest) {
        this.downloadTest = downloadTest;
    }

    /**
     * Also called by the worker to clear the handler when the lookup wait times out.
     */
    public final void setGetSpeedTestHandler(@Nullable GetSpeedTestHandler getSpeedTestHandler) {
        this.getSpeedTestHandler = getSpeedTestHandler;
    }

    public final void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public final void setPingTest(@Nullable PingTest pingTest) {
        this.pingTest = pingTest;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setRotate(@Nullable RotateAnimation rotate) {
        this.rotate = rotate;
    }

    public final void setTempBlackList(@Nullable HashSet<String> tempBlackList) {
        this.tempBlackList = tempBlackList;
    }

    public final void setUploadTest(@Nullable HttpUploadTest uploadTest) {
        this.uploadTest = uploadTest;
    }



    /**
     * Changes the test button's text colour as the start button gains or loses focus. Only a view
     * tagged "ll_button" is affected.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(@Nullable View view, boolean isFocused) {

            if (isFocused) {
                try {
                    if (view != null && Objects.equals(view.getTag(), "ll_button")) {
                        FragmentSpeedTestBinding focusBinding = SpeedTestFragment.this.binding;
                        if (focusBinding != null && focusBinding.testButton != null) {
                            TextView testButton = focusBinding.testButton;
                            Resources resources = SpeedTestFragment.this.getResources();
                            // Focused text is set to the white colour resource, resolved with a
                            // null theme.
                            int textColor = ResourcesCompat.getColor(resources, R.color.white, null);
                            testButton.setTextColor(textColor);
                        }
                    }
                } catch (Exception e) {
                }

            } else {
                try {
                    // The unfocused colour is resolved from a theme attribute on every focus loss,
                    // before the tag check, and it uses the context stored in onCreateView.
                    int themeColor = Common.INSTANCE.getColorAccordingToTheme(SpeedTestFragment.this.context, R.attr.unfocusedColor);
                    if (view != null && Objects.equals(view.getTag(), "ll_button")) {
                        FragmentSpeedTestBinding focusBinding = SpeedTestFragment.this.binding;
                        if (focusBinding != null && focusBinding.testButton != null) {
                            TextView testButton = focusBinding.testButton;
                            testButton.setTextColor(themeColor);
                        }
                    }
                } catch (Exception e) {
                }

            }
        }
    }


}
