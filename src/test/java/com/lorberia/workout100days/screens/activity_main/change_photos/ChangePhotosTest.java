/*
 * Covers the progress photos of stage 1 on a fresh install, with native graphics and a fixed
 * screen. Before each launch the stored files are deleted, and the test then passes onboarding and
 * opens the Progress tab. The tests hand Host a picture to pick, check the jpg written for each
 * slot under external storage, and reopen the form to see the photo shown. They also check that a
 * tap on a stage photo either shows a missing-photo message or sends a VIEW intent with a content
 * URI. A further test checks that a denied camera permission keeps the picker closed.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import com.lorberia.workout100days.R;
import host.Host;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangePhotosTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Host host;

    /** From a fresh install (no photos: the host's storage outlives a test) to the Progress tab. */
    @Before
    public void start() {
        // Host's storage outlives a test, so all three stage-1 slots are deleted before launch, or
        // one test's photo would appear in the next.
        for (int slot = 1; slot <= 3; slot++) {
            storedPhoto(1, slot).delete();
        }
        host = new Host(new PrintStream(printed, true));
        host.launch();
        host.advance(Duration.ofMillis(2500));
        host.tap("buttonGo");
        host.advance(Duration.ofSeconds(3));
        host.tap("Progress");
        host.advance(Duration.ofSeconds(1));
    }

    private String screen() {
        printed.reset();
        host.screen();
        return printed.toString();
    }

    private void openChangePhotos() {
        host.tap("Start of the program");
        host.advance(Duration.ofMillis(500));
        host.tap("Change photos");
        host.advance(Duration.ofSeconds(1));
    }

    private static File storedPhoto(int stage, int slot) {
        // Slot 1 of stage 1 is the file that picking loadPhotoFront writes, as the first test
        // checks.
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.lorberia.workout100days/files/workout_photo_" + stage + "_" + slot + ".jpg");
    }

    /** Glide shows a photo on its own threads: the slot's frame turns clear when it is shown. */
    private boolean shown(int container) throws InterruptedException {
        // Each of up to 50 rounds advances Host's clock by 100 ms and sleeps 20 ms of real time so
        // Glide's threads can deliver; false means the frame never became a ColorDrawable with
        // alpha 0.
        for (int i = 0; i < 50; i++) {
            Drawable background = host.current().findViewById(container).getBackground();
            if (background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0) {
                return true;
            }
            host.advance(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void pickedPhotoIsStoredForItsSlotAndShownAfterReopening() throws Exception {
        File picture = folder.newFile("front.png");
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Registered with Host, so the picker lists the file by its name, front.png.
        host.picture(picture.getPath());

        openChangePhotos();
        host.tap("loadPhotoFront");
        host.advance(Duration.ofMillis(500));
        host.tap("front.png");
        host.advance(Duration.ofSeconds(1));
        // The file is written as soon as the photo is picked, before Save, and only for the front
        // slot.
        assertTrue(storedPhoto(1, 1).length() > 0);
        assertFalse(storedPhoto(1, 2).exists());

        host.tap("buttonSave");
        host.advance(Duration.ofSeconds(1));
        openChangePhotos();
        assertTrue(shown(R.id.photoFrontContainer));
        // The back slot was never picked, so its frame must not have turned into the transparent
        // ColorDrawable.
        assertFalse(host.current().findViewById(R.id.photoBackContainer).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void stagePhotoOpensInTheViewerOrIsReportedMissing() throws Exception {
        host.tap("progressPhotoFront");
        // No file exists for stage 1 slot 1 yet, so the tap must show the message and open
        // nothing.
        assertTrue(screen().contains("\"The photo is not available\""));

        storedPhoto(1, 1).getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "jpg", storedPhoto(1, 1));
        printed.reset();
        host.tap("progressPhotoFront");
        // The file is offered through the app's content provider, so the viewer gets a content URI
        // instead of a file path.
        assertTrue(printed.toString(), printed.toString().contains("leaves the app: android.intent.action.VIEW "
                + "content://com.lorberia.workout100days.provider/external_files/Android/data/com.lorberia.workout100days/files/workout_photo_1_1.jpg"));
    }

    @Test
    public void withoutThePermissionsNoPickerOpens() {
        // Only the camera permission is denied, yet the message names both camera and storage.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        openChangePhotos();
        host.tap("loadPhotoFront");
        host.advance(Duration.ofMillis(500));
        String screen = screen();
        assertTrue(screen, screen.contains("\"Photos need access to the camera and to the storage\""));
        assertFalse(screen, screen.contains("ImagePickerDialog"));
    }
}
