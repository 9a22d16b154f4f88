// Stand-in for the AndroidX data binding runtime (androidx.databinding): sets a seek bar's progress and reports its moves back.
package androidx.databinding.adapters;

import android.widget.SeekBar;

import androidx.databinding.InverseBindingListener;

/**
 * Unlike the library's ANError, holds no OkHttp Response beside code, body and detail.
 */
public class SeekBarBindingAdapter {
    public interface OnStartTrackingTouch {
        void onStartTrackingTouch(SeekBar seekBar);
    }

    public interface OnStopTrackingTouch {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface OnProgressChanged {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    public static void setProgress(SeekBar view, int progress) {
        if (view.getProgress() != progress) view.setProgress(progress);
    }

    public static void setOnSeekBarChangeListener(SeekBar view, OnStartTrackingTouch start, OnStopTrackingTouch stop,
                                                  OnProgressChanged changed, InverseBindingListener attrChanged) {
        if (start == null && stop == null && changed == null && attrChanged == null) {
            view.setOnSeekBarChangeListener(null);
            return;
        }
        view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (changed != null) changed.onProgressChanged(seekBar, progress, fromUser);
                if (attrChanged != null) attrChanged.onChange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (start != null) start.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (stop != null) stop.onStopTrackingTouch(seekBar);
            }
        });
    }
}
