/*
 * Checks that each generated view binding in the list can inflate its own layout against a themed
 * host activity, and collects every failure instead of stopping at the first. Each name is turned
 * into a binding class by reflection and its static inflate(LayoutInflater) is invoked. Exceptions
 * thrown inside inflate are unwrapped to their root cause and reported together in one assertion
 * at the end.
 */
package com.galvirex.factory.app.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.HostActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every binding inflates its own layout through its static inflate(LayoutInflater) in a themed
 * BaseActivity, so a layout that lacks an id its bind() looks up, or holds a view of another class,
 * fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /**
     * Simple names without the Binding suffix; the loop adds the package and suffix. A name with
     * no matching class makes Class.forName throw ClassNotFoundException, which ends the test at
     * once rather than being collected as a failure.
     */
    private static final String[] BINDINGS = {
            "ActiveTextTimbre", "ActivityAudioConvert", "ActivityAudioHe", "ActivityAudioJiao",
            "ActivityAudioJiaoTime", "ActivityAudioSpeed", "ActivityAudioSpleeter", "ActivityAudioText",
            "ActivityAudioTime", "ActivityAudioYa", "ActivityDocLocal", "ActivityDocSelect",
            "ActivityDuoyinziLayout", "ActivityLoading", "ActivityLoadingItem", "ActivityLoadingItem2",
            "ActivityLoadingItem3", "ActivityLoadingItem4", "ActivityMain", "ActivityPayVoiceH5",
            "ActivityPdfPic", "ActivityPdfSplit", "ActivityPdfWord", "ActivityPicConvert", "ActivityPicCut",
            "ActivityPicPdf", "ActivityPicQing", "ActivityPicYa", "ActivityPlayLocal", "ActivitySelectPic",
            "ActivitySelectVedio", "ActivityShowVedio", "ActivityTest", "ActivityTextMusic",
            "ActivityTextTranslate", "ActivityVedioConvert", "ActivityVedioCut", "ActivityVedioGif",
            "ActivityVedioHe", "ActivityVedioSpeed", "ActivityVedioTime", "ActivityVedioTiqu",
            "ActivityVedioVolume", "ActivityVedioXuan", "ActivityVedioYa", "ActivityVoiceDub",
            "ActivityVoiceSelect", "AdapterLoopRv", "BatchItemPic", "BatchItemVedio", "DialogBq",
            "DialogCommonJian", "DialogCopy2", "DialogCun", "DialogDyz", "DialogEnd", "DialogLanSelect",
            "DialogLoadingEdit", "DialogLoadingEdit2", "DialogLocalMore", "DialogNumberRead",
            "DialogParameterv1", "DialogParameterv2", "DialogParameterv3", "DialogPermssion",
            "DialogProgress", "DialogRenameEdit", "DialogSelectDir", "DialogSelectParameter",
            "DialogSelectParameter2", "DialogSelectParameter3", "DialogSelectVoice", "DialogShowPic",
            "DialogTextSound", "DialogTimeEdit", "DocSnItem", "FragmentAudio", "FragmentDoc", "FragmentHome",
            "FragmentLocal", "FragmentLocalAll", "FragmentPic", "FragmentVedio", "FragmentVoiceItem4",
            "ItemMusicSettting", "LayoutAudio", "LayoutAudio3", "LayoutAudioCutView", "LayoutBanner",
            "LayoutCutView", "LayoutHeItem", "LayoutImportView", "LayoutMainBottom", "LayoutVedio",
            "LayoutVedioWview", "LocalItem", "ScanDirItem", "ScanItemPic", "ScanItemVedio", "TextBqItem",
            "TextBqItem2", "TextMusicItem", "TextZbItem", "VoiceBatchItem", "VoiceDialogItem", "VoiceHItem",
            "VoiceLanIt", "VoiceLanItem", "VoiceSnItem",
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app's lists and dialogs take their context as a BaseActivity.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        // The theme is set on the activity before setup() creates it, so the inflater taken below
        // carries AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        // setup() takes the activity through create, start and resume; its one inflater is then
        // used for every binding.
        HostActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // Failures are gathered per binding, so one run lists every broken layout.
        List<String> failures = new ArrayList<>();
        for (String name : BINDINGS) {
            Class<?> binding = Class.forName("com.galvirex.factory.app.databinding." + name + "Binding");
            try {
                // A null receiver works because inflate is static. Reflection wraps anything
                // inflate throws in InvocationTargetException, caught below. A binding without
                // such a method throws NoSuchMethodException instead, which fails the whole test
                // directly.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // A missing id comes out as a NullPointerException naming it, a view of the wrong
                // class as a ClassCastException.
                Throwable cause = e.getCause();
                // e.getCause() is what inflate threw; the loop follows its cause chain to the
                // innermost exception, so an error wrapped during inflation is reported both as
                // thrown and at its origin.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // Each entry names the binding, then the thrown exception, then its root cause on
                // an indented line.
                failures.add(name + ": " + e.getCause() + "\n    caused by " + cause);
            }
        }
        // The message leads with the number of bindings tried, so the failing entries can be read
        // against it; the test passes only when the list is empty.
        assertTrue(BINDINGS.length + " bindings, failing:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
