// Stand-in for AChartEngine (org.achartengine): makes chart views.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
    private ChartFactory() {
    }

    public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
                                                 XYMultipleSeriesRenderer renderer) {
        // Skips AChartEngine's check that the dataset and the renderer hold the same number of
        // series.
        return new GraphicalView(context, dataset, renderer);
    }
}
