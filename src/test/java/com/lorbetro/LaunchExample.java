/*
 * Runs one app start and reports the home screen. It passes the intro pages if they show and
 * otherwise waits out the splash, then follows to the next activity, prints its visible texts and
 * saves a rendering of it.
 */
package com.lorbetro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start: the back-end stand-in, then the launcher through the Application, past
 * the splash (or the first-run intro pages) to the home screen, which it prints and saves as
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        new AppRun();
        Activity splash = AppRun.launch();
        System.out.println("started " + splash.getClass().getName());
        ViewPager intro = splash.findViewById(R.id.vp_launch_pages);
        // A visible intro pager marks a first start; otherwise 3100 ms pass for the splash to
        // start the next screen.
        if (intro.isShown()) {
            System.out.println("first start: intro pages");
            // Item 2 is the third page, where the visible button that leaves the intro is looked
            // up.
            intro.setCurrentItem(2);
            AppRun.settle(100);
            AppRun.shown(intro, R.id.btn_eat_at_baiwei).performClick();
        } else {
            AppRun.settle(3100);
        }
        Activity home = AppRun.follow(splash);
        AppRun.settle(3000);
        View screen = home.getWindow().getDecorView();
        System.out.println("screen " + home.getClass().getName());
        System.out.println("texts " + AppRun.visibleTexts(screen));
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode makes this draw real pixels into the bitmap.
        screen.draw(new Canvas(shot));
        File png = new File("target/home.png");
        // FileOutputStream throws if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + png.getAbsolutePath());
    }
}
