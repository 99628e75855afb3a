// Stand-in for Leonids' ParticleSystem (com.plattysoft.leonids, not served here): a one-shot burst
// of the given drawable laid over the activity's content, each particle flying from the emitter's
// centre at a random speed (dp per ms) and angle, fading out over its time to live.
package com.plattysoft.leonids;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final float dpToPx;
    private final Random random = new Random();
    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
        this.dpToPx = activity.getResources().getDisplayMetrics().density;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin * dpToPx;
        this.speedMax = speedMax * dpToPx;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        int[] parentLocation = new int[2];
        int[] location = new int[2];
        parent.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(location);
        float x = location[0] + emitter.getWidth() / 2f - parentLocation[0];
        float y = location[1] + emitter.getHeight() / 2f - parentLocation[1];
        List<ImageView> particles = new ArrayList<>();
        List<float[]> velocities = new ArrayList<>();
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableResId);
            particle.setX(x);
            particle.setY(y);
            parent.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            double angle = Math.toRadians(minAngle + random.nextInt(Math.max(1, maxAngle - minAngle)));
            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            velocities.add(new float[]{(float) (speed * Math.cos(angle)), (float) (speed * Math.sin(angle))});
            particles.add(particle);
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int millis = (int) animation.getAnimatedValue();
            for (int i = 0; i < particles.size(); i++) {
                particles.get(i).setX(x + velocities.get(i)[0] * millis);
                particles.get(i).setY(y + velocities.get(i)[1] * millis);
                // Each particle fades out linearly over its time to live even though no fade was
                // asked for. In Leonids a particle keeps full alpha unless a fade-out or alpha
                // modifier is added.
                particles.get(i).setAlpha(1f - millis / (float) timeToLive);
            }
            if (millis >= timeToLive) {
                for (ImageView particle : particles) {
                    parent.removeView(particle);
                }
                particles.clear();
            }
        });
        animator.start();
    }
}
