package com.rennovo.sonicsmarterstvboxapp.utils;
import android.app.Dialog;

import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutSetupParentalPinBinding;

import widget.PinField;
import org.jetbrains.annotations.Nullable;

/**
 * The dialog owns eight PIN fields, et1 to et8. At most one of them shows the focused background
 * at any time, and selectedField is the only code shown here that changes their backgrounds.
 */
public final class CustomDialogSetupParentalPin extends Dialog {
    /**
     * The binding may be null, so every access below is guarded. While it is null, selectedField
     * still records the number but changes no background.
     */
    @Nullable
    private CustomLayoutSetupParentalPinBinding bindingSetupParentalPin;

    /* Number (1-8) of the PIN entry field that is currently selected. */
    private int currentlySelectedField;


    /*
     * Highlights the selected PIN entry field by switching the background of
     * each of the eight PIN fields between the focused and unfocused drawables.
     */
    private final void selectedField(int currentlySelectedField) {

        // The number is stored before the switch, so it is kept even when it is outside 1 to 8. In
        // that case no case matches, and the previous highlight stays on screen. The stored number
        // then no longer matches the field that looks focused.
        this.currentlySelectedField = currentlySelectedField;

        // Each case sets all eight backgrounds, not just the newly focused one. This means the
        // method does not need to know which field was highlighted before. For example, moving
        // from 3 to 6 resets field 3 to unfocused because case 6 writes every field. If a case
        // skipped a field, an old highlight could stay visible next to the new one.
        switch (currentlySelectedField) {
            // Field 1 is focused, and fields 2 to 8 are reset to unfocused.
            case  1:
                // The binding is checked again before every field, not once per case. A null
                // binding or a null field only skips that one background, and the others are still
                // applied.
                if (this.bindingSetupParentalPin != null) {
                    PinField et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        // The focused field is set first, then the rest are reset. The order does
                        // not matter because each field gets exactly one background per call.
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 2 is focused, and fields 1 and 3 to 8 are unfocused.
            case 2:
                if (this.bindingSetupParentalPin != null) {
                    PinField et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 3 is focused, and all other fields are unfocused.
            case 3:
                if (this.bindingSetupParentalPin != null) {
                    PinField et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 4 is focused, and all other fields are unfocused.
            case 4:
                if (this.bindingSetupParentalPin != null) {
                    PinField et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 5 is focused, and all other fields are unfocused.
            case 5:
                if (this.bindingSetupParentalPin != null) {
                    PinField et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 6 is focused, and all other fields are unfocused.
            case 6:
                if (this.bindingSetupParentalPin != null) {
                    PinField et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 7 is focused, and all other fields are unfocused.
            case 7:
                if (this.bindingSetupParentalPin != null) {
                    PinField et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 8 is focused, and all other fields are unfocused. This is the last case, so it
            // needs no break. A case added after it would need a break here, or control would fall
            // through and overwrite these backgrounds.
            case 8:
                if (this.bindingSetupParentalPin != null) {
                    PinField et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    PinField et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        // After any call with a value from 1 to 8 and a non-null binding, exactly
                        // one field has the focused drawable, and it is the one whose number was
                        // passed in.
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
        }
    }

}
