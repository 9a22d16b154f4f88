// Stand-in for AChartEngine (org.achartengine): a plain chart view that keeps the series it is given; it draws nothing.
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;

    /**
     * Drops the renderer and draws nothing, unlike AChartEngine's view, which paints the chart.
     */
    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }
}
