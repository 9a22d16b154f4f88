// Stand-in for AChartEngine (org.achartengine): the series one chart shows.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AChartEngine's dataset, this one can't remove series.
 */
public class XYMultipleSeriesDataset {
    private final List<XYSeries> series = new ArrayList<>();

    public synchronized void addSeries(XYSeries xySeries) {
        series.add(xySeries);
    }

    public synchronized int getSeriesCount() {
        return series.size();
    }

    public synchronized XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
