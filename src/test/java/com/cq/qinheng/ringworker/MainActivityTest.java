/*
 * Drives MainActivity under Robolectric, with a fresh activity for each test. Helpers let the main
 * looper run before they look up views or fragments through the live activity. Tests check the
 * entries each adapter builds, the intent a tap starts and the pager swipe. One test feeds that
 * intent into VideoActivity to check playback.
 */
package com.cq.qinheng.ringworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** Each job of the app, run from the launcher activity as the app joins itself. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The numbers passed to assertEntries index this table; for example, handle order 7 at index 0
     * means the first row must show model7.
     */
    private static final int[] MODELS = {R.mipmap.model0, R.mipmap.model1, R.mipmap.model2, R.mipmap.model3,
            R.mipmap.model4, R.mipmap.model5, R.mipmap.model6, R.mipmap.model7};

    /**
     * JUnit makes a new instance per test method, so each test gets its own activity, already
     * created, started and resumed.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private MainActivity idle() {
        // Runs main-looper work due within one second, such as pending fragment transactions and
        // pager layout, so later lookups see settled views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    /**
     * Throws rather than returning null when the fragment manager holds no fragment of that type.
     */
    private Fragment section(Class<?> type) {
        for (Fragment fragment : idle().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type);
    }

    private void assertEntries(int viewId, int... models) {
        AdapterView<?> entries = idle().findViewById(viewId);
        assertEquals(8, entries.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            // A null convertView makes the adapter build a fresh item, independent of which rows
            // are laid out on screen.
            View item = entries.getAdapter().getView(i, null, entries);
            assertEquals("样板视频" + (i + 1), ((TextView) item.findViewById(R.id.content)).getText().toString());
            ImageView image = item.findViewById(R.id.imageView);
            assertEquals(MODELS[models[i]], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Rebuilding views through recreate and detach/attach must leave the count at 8, so an adapter
     * that re-added its entries on each view creation would fail with 16.
     */
    private void assertStillEightAfterRecreate(Class<?> type, int viewId) {
        controller.recreate();
        assertEquals(8, ((AdapterView<?>) idle().findViewById(viewId)).getAdapter().getCount());
        Fragment fragment = section(type);
        // commitNow applies the change synchronously, so the following lookup sees the reattached
        // view.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(8, ((AdapterView<?>) idle().findViewById(viewId)).getAdapter().getCount());
    }

    private Intent tap(int viewId, int position) {
        AdapterView<?> entries = idle().findViewById(viewId);
        // getChildAt indexes laid-out children, which matches the adapter position only while the
        // first visible entry is 0.
        entries.performItemClick(entries.getChildAt(position), position, position);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // No extras: every entry opens the same clip, with no per-entry data.
        assertNull(started.getExtras());
        return started;
    }

    private void swipeToHandle() {
        ViewPager pager = idle().findViewById(R.id.viewpager);
        pager.beginFakeDrag();
        // A drag of three quarters of the width, leftward, goes past the midpoint, so the release
        // settles on page 1.
        pager.fakeDragBy(-pager.getWidth() * 3 / 4f);
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(idle().findViewById(R.id.listview_content).isShown());
    }

    @Test
    public void startShowsHomeFirstAndSwipeBringsHandle() {
        ViewPager pager = idle().findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(controller.get().findViewById(R.id.gridview_home).isShown());
        // Section numbers run one above the pager position.
        assertEquals(1, section(HomeFragment.class).getArguments().getInt("section_number"));
        assertEquals(2, section(HandleFragment.class).getArguments().getInt("section_number"));
        swipeToHandle();
    }

    @Test
    public void homeGridShowsEightSamplesInModelOrder() {
        assertEntries(R.id.gridview_home, 0, 1, 2, 3, 4, 5, 6, 7);
        assertStillEightAfterRecreate(HomeFragment.class, R.id.gridview_home);
    }

    @Test
    public void tappingHomeCellOpensVideo() {
        tap(R.id.gridview_home, 5);
    }

    @Test
    public void handleListShowsEightSamplesInItsOwnModelOrder() {
        swipeToHandle();
        assertEntries(R.id.listview_content, 7, 3, 6, 4, 2, 5, 1, 0);
        assertStillEightAfterRecreate(HandleFragment.class, R.id.listview_content);
    }

    @Test
    public void tappingHandleRowOpensVideo() {
        swipeToHandle();
        tap(R.id.listview_content, 2);
    }

    @Test
    public void videoScreenPlaysTheSampleClip() throws Exception {
        swipeToHandle();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, tap(R.id.listview_content, 0)).setup().get();
        // VideoActivity uses the VideoView itself as its content view, so it is the only child of
        // the content frame.
        ShadowVideoView player = shadowOf((VideoView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals("android.resource://com.cq.qinheng.ringworker/" + R.raw.sample, player.getVideoURIString());
        InputStream clip = video.getContentResolver().openInputStream(Uri.parse(player.getVideoURIString()));
        // A non-negative first byte shows the resource URI resolves to a readable, non-empty
        // stream.
        assertTrue(clip.read() >= 0);
    }
}
