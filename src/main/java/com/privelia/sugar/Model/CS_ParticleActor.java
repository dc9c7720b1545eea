/*
 * Wraps a ParticleEffect as a scene actor: the effect starts as soon as the actor is built,
 * follows the actor through setPosition, and is advanced by a fixed step on each draw.
 */
package com.privelia.sugar.Model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 粒子效果控件
 */
public class CS_ParticleActor extends Actor {
    private final ParticleEffect bindEffects;

    public CS_ParticleActor(float x, float y, ParticleEffect effect) {
        this.bindEffects = effect;
        setPosition(x, y);
        bindEffects.start();
    }

    /**
     * Stops the emitters from continuing, then releases the effect's resources.
     */
    public void dispose() {
        bindEffects.allowCompletion();
        bindEffects.dispose();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // 每帧按固定步长推进粒子效果
        bindEffects.draw(batch, 0.04f);
    }

    @Override
    public void setPosition(float x, float y) {
        bindEffects.setPosition(x, y);
        super.setPosition(x, y);
    }
}
