/*
 * Robolectric tests that drive each screen through its real entry. The launcher is driven by a
 * sign-in result, MainActivity by its menu items and buttons, and each sub-screen is built from
 * the intent those clicks started. Data is written into the in-memory FirebaseDatabase before the
 * screen under test is built, because listeners receive the current value when they attach. setUp
 * signs out before each test so no account carries over. Helpers lay out RecyclerView rows, read
 * text, find views by resource name, write small PNG files whose file URIs serve as photo URLs,
 * and wait for Picasso's background load to reach the main thread.
 */
package mnoy.sjbdf.pavan.farewell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's screens, each started where a person starts it. The database and the signed-in account
 * live for the whole test run, so each test writes nodes of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class FarewellTest {

    @Before
    public void setUp() {
        // The host would create the provider that the manifest declares; Picasso needs it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // signOut clears the account GoogleSignIn keeps, so splash takes the sign-in path unless a
        // test records an account first.
        GoogleSignIn.getClient(null, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
    }

    // Sign in from the launcher.

    @Test
    public void signInOpensClassListUnderAccountNameWithSavedPhoto() throws Exception {
        // With no account, onCreate starts the sign-in intent, which the next line takes from the
        // started-activity queue.
        splashscreen splash = Robolectric.buildActivity(splashscreen.class).setup().get();
        Intent signIn = shadowOf(splash).getNextStartedActivity();
        assertNotNull(signIn);

        // The sign-in result names the account through these extras; the 12-pixel photo lets the
        // width checks below tie the saved file and the action bar picture to this image.
        Intent account = new Intent().putExtra("displayName", "Asha")
                .putExtra("photoUrl", Uri.fromFile(png("asha.png", 12)).toString());
        // This calls onActivityResult with the request code the intent was started under, so the
        // RC_SIGN_IN branch runs.
        shadowOf(splash).receiveResult(signIn, Activity.RESULT_OK, account);
        // The photo comes through Picasso's background threads, so the start of MainActivity is
        // awaited rather than read at once.
        Intent started = awaitStarted(splash);

        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Asha", started.getStringExtra("username"));
        assertTrue(splash.isFinishing());
        File saved = new File(splash.getFilesDir(), "dispic.png");
        // A decoded width of 12 shows that the downloaded bitmap itself was saved.
        assertEquals(12, BitmapFactory.decodeFile(saved.getPath()).getWidth());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("Asha", ((TextView) barView(main, "action_bar_title")).getText().toString());
        ImageView picture = (ImageView) barView(main, "profile");
        assertEquals(12, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void cancelledSignInStaysOnSplash() {
        splashscreen splash = Robolectric.buildActivity(splashscreen.class).setup().get();
        Intent signIn = shadowOf(splash).getNextStartedActivity();
        // Null data makes the sign-in task fail, so the success branch is skipped.
        shadowOf(splash).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        // Idling runs any pending main-thread work, so a late navigation would be caught by the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void signedInAccountGoesStraightToClassList() {
        // This records an account with no photo URL as last signed in, so splash goes straight on
        // and its intent is present without awaiting.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra("displayName", "Ravi"));
        splashscreen splash = Robolectric.buildActivity(splashscreen.class).setup().get();

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ravi", started.getStringExtra("username"));
    }

    // The class list.

    @Test
    public void classListShowsThirtyOneRowsOfPairs() {
        MainActivity main = main("Asha");
        RecyclerView list = main.findViewById(R.id.pavan);

        assertEquals(31, list.getAdapter().getItemCount());
        // row() scrolls and lays out first, because a RecyclerView holds views only for laid-out
        // positions.
        View first = row(list, 0);
        assertEquals("14191A0501", text(first, R.id.textView));
        assertEquals("14191A0502", text(first, R.id.textView1));
        View last = row(list, 30);
        assertEquals("13191A0541", text(last, R.id.textView));
        assertEquals("cse", text(last, R.id.textView1));
        assertEquals("Asha", ((TextView) barView(main, "action_bar_title")).getText().toString());
    }

    // A classmate's profile.

    @Test
    public void tapOnPictureOpensThatClassmatesProfile() {
        // Two links joined by '~' are written before MainActivity is built, so they are already
        // stored when the tap is handled.
        String links = Uri.fromFile(png("a.png", 6)) + "~" + Uri.fromFile(png("b.png", 7));
        FirebaseDatabase.getInstance().getReference("photolinkes/14191A0501").setValue(links);
        MainActivity main = main("Asha");
        RecyclerView list = main.findViewById(R.id.pavan);

        row(list, 0).findViewById(R.id.imageView1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(profile.class.getName(), started.getComponent().getClassName());
        assertEquals("14191A0501", started.getStringExtra("roll"));
        // The load view is hidden again once the profile has been started.
        assertEquals(View.GONE, main.findViewById(R.id.load).getVisibility());
        // A later change to the link does not open the profile again.
        FirebaseDatabase.getInstance().getReference("photolinkes/14191A0501").setValue(links + "~");
        assertNull(shadowOf(main).getNextStartedActivity());

        profile pro = Robolectric.buildActivity(profile.class, started).setup().get();
        // Idling runs pending main-thread work, such as the pager's fragment transactions, so the
        // pages' views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pro.getString(R.string.p501), text(pro.getWindow().getDecorView(), R.id.p));
        RecyclerView photos = pro.findViewById(R.id.pavan);
        // Two photo rows, one for each of the two stored links.
        assertEquals(2, photos.getAdapter().getItemCount());

        row(list, 30).findViewById(R.id.imageView).performClick();
        // A tap on the last row's other picture starts nothing and leaves the load view hidden.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.GONE, main.findViewById(R.id.load).getVisibility());
    }

    // Farewell photos.

    @Test
    public void farewellPhotosListOneRowPerLink() {
        // Two '~'-separated links should give two rows in the farewell photos list.
        String links = Uri.fromFile(png("f1.png", 5)) + "~" + Uri.fromFile(png("f2.png", 5));
        FirebaseDatabase.getInstance().getReference("farewellphotos").setValue(links);
        MainActivity main = main("Asha");

        shadowOf(main).clickMenuItem(R.id.farewell_photo);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Farewellphotos.class.getName(), started.getComponent().getClassName());
        Farewellphotos photos = Robolectric.buildActivity(Farewellphotos.class, started).setup().get();
        assertEquals(2, ((RecyclerView) photos.findViewById(R.id.far)).getAdapter().getItemCount());
    }

    // Awards.

    @Test
    public void awardsListEachAwardAndName() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Each award is stored as three '~'-separated fields under its own pushed child, and
        // "awardscount" is set to match the two children.
        database.getReference("awards").push().setValue("Best Coder~Ravi~" + Uri.fromFile(png("u1.png", 4)));
        database.getReference("awards").push().setValue("Best Singer~Asha~" + Uri.fromFile(png("u2.png", 4)));
        database.getReference("awardscount").setValue(2);
        MainActivity main = main("Asha");

        shadowOf(main).clickMenuItem(R.id.awards);
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityController<awards> controller = Robolectric.buildActivity(awards.class, started).setup();
        RecyclerView list = controller.get().findViewById(R.id.aw);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Best Coder", text(row(list, 0), R.id.award_name));
        assertEquals("Ravi", text(row(list, 0), R.id.names));
        assertEquals("Best Singer", text(row(list, 1), R.id.award_name));
        assertEquals("Asha", text(row(list, 1), R.id.names));

        // Once the screen is left, new awards no longer reach it.
        controller.pause().stop().destroy();
        // list still belongs to the destroyed screen, so its count shows whether the new child
        // reached the adapter.
        database.getReference("awards").push().setValue("Best Dancer~Mani~" + Uri.fromFile(png("u3.png", 4)));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // Videos.

    @Test
    public void videoTapPlaysItsLink() {
        // The file URIs need not exist, since only the started intent is checked.
        FirebaseDatabase.getInstance().getReference("AV").setValue("file:///v/one.mp4~file:///v/two.mp4");
        MainActivity main = main("Asha");

        shadowOf(main).clickMenuItem(R.id.AV);
        Intent started = shadowOf(main).getNextStartedActivity();
        AV videos = Robolectric.buildActivity(AV.class, started).setup().get();
        ListView list = videos.findViewById(R.id.videos);
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 is the second link, which should become the intent's data.
        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("file:///v/two.mp4", play.getDataString());
    }

    // Chat.

    @Test
    public void chatSendsUnderSignedInName() {
        // One message already exists before the chat opens, so it must be delivered when the
        // listener attaches.
        FirebaseDatabase.getInstance().getReference("chat").push().setValue("Ravi: hi");
        MainActivity main = main("Asha");

        main.findViewById(R.id.fab).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        chatactivity chat = Robolectric.buildActivity(chatactivity.class, started).setup().get();
        ListView messages = chat.findViewById(R.id.messages);
        assertEquals(1, messages.getAdapter().getCount());

        EditText field = chat.findViewById(R.id.message);
        field.setText("hello");
        chat.findViewById(R.id.send).performClick();
        // The in-memory database notifies child listeners inside setValue, so the count rises
        // without idling.
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("Asha: hello", messages.getAdapter().getItem(1));
        assertEquals("", field.getText().toString());
    }

    // Log out.

    @Test
    public void logoutSignsOutAndReturnsToSplash() {
        // An account is recorded first so that logout has one to clear.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra("displayName", "Asha"));
        MainActivity main = main("Asha");

        shadowOf(main).clickMenuItem(R.id.logout);
        assertNull(GoogleSignIn.getLastSignedInAccount(main));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(splashscreen.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Builds MainActivity from the same "username" extra that splash passes.
     */
    private static MainActivity main(String username) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("username", username);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The row at position, scrolled into view and laid out. */
    private static View row(RecyclerView list, int position) {
        // Scroll, run the resulting main-thread work, then measure and lay out at 480×800; without
        // the layout pass, findViewHolderForAdapterPosition returns null for the position.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View barView(Activity activity, String name) {
        // Looks the id up by resource name in the app's package, for views reached here only by
        // name.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /** A small PNG file of the given size, as a photo a URL points at. */
    private static File png(String name, int size) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A square ARGB_8888 bitmap filled blue and compressed to PNG in the cache directory, so
        // it decodes back with the same width.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write becomes an AssertionError, which fails the test.
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * The activity that splash starts once Picasso has delivered the photo on the main thread;
     * the clock is moved on, as Picasso's dispatcher delays its batches.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Runs at most 500 passes; each sleeps 10 ms of real time for Picasso's threads and
        // advances the main looper's clock by 50 ms. Example: if the intent appears after the
        // third pass, the loop stops at i = 3.
        for (int i = 0; i < 500 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // get removes the intent from the queue; it is null if nothing was started within the 500
        // passes.
        return shadowOf(activity).getNextStartedActivity();
    }
}
