/*
 * Builds and switches the render chain for a beauty filter whose mode is fixed at construction:
 * mode 0 uses a ShaderFilter, any other mode a ShaderFilterAlt. Each public toggle rebuilds the
 * chain inherited from the base class through setOverlayActive, which empties it and then installs
 * either the mode's base filter or a lazily created overlay effect. The pulse and false-color
 * toggles then append their own effect on top. The mode's filter field must be set by initFilters
 * before any other method runs, since they dereference it without a null check.
 */
package unnamed;

import java.util.List;

public class ColorEffectFilter extends BeautyFilterBase {
    /**
     * Only the field matching the mode is ever created: primaryFilter for mode 0, secondaryFilter
     * otherwise.
     */
    public ShaderFilter primaryFilter;
    public ShaderFilterAlt secondaryFilter;
    public PulseAnimation pulseAnimation;
    public LutEffect lutEffect;

    // for overlay effect
    public OverlayEffect overlayEffect;
    public SecondaryOverlayEffect secondaryOverlayEffect;
    /**
     * Written only by setOverlayActive; true while the chain holds an overlay effect in place of
     * the base filter.
     */
    public boolean overlayActive = false;

    /**
     * Takes the mode from the BeautyConfig singleton; the level always comes from the same
     * singleton.
     */
    public ColorEffectFilter() {
        this(BeautyConfig.getInstance().getDefaultMode());
    }

    public ColorEffectFilter(int mode) {
        super(mode, BeautyConfig.getInstance().getDefaultLevel());
    }

    @Override
    public void initFilters() {
        // The frame buffer texture is bound before the first render, and the filter is then placed
        // in the chain.
        if (mode == 0) {
            primaryFilter = new ShaderFilter();
            primaryFilter.setFrameBuffer(frameBuffer.getTexture());
            primaryFilter.render(RenderParams.DEFAULT);
            chain.add(primaryFilter);
        } else {
            secondaryFilter = new ShaderFilterAlt();
            secondaryFilter.setFrameBuffer(frameBuffer.getTexture());
            secondaryFilter.render(RenderParams.DEFAULT);
            chain.add(secondaryFilter);
        }
    }

    /**
     * Curves always go to the base filter; the overlay receives the same array only while it is in
     * the chain and has been created.
     */
    public void applyParams(float[] params) {
        if (mode == 0) {
            primaryFilter.setCurves(params);
            if (overlayActive && overlayEffect != null) {
                overlayEffect.applyParams(params);
            }
        } else {
            secondaryFilter.setCurves(params);
            if (overlayActive && secondaryOverlayEffect != null) {
                secondaryOverlayEffect.applyParams(params);
            }
        }
    }

    /**
     * Resets the chain to the base filter first, so the pulse is appended after it. Any previous
     * animation is stopped and destroyed, so only one runs at a time. Strong uses speed and amount
     * 2, against 1 for the weak variant.
     */
    public void setStrongPulse(boolean on) {
        if (on) {
            resetOverlay();

            if (pulseAnimation != null) {
                pulseAnimation.stop();
                pulseAnimation.destroy();
                pulseAnimation = null;
            }

            if (pulseAnimation == null) {
                pulseAnimation = new PulseAnimation();
                pulseAnimation.setSpeed(2.f);
                pulseAnimation.start();
            }

            if (mode == 0) {
                primaryFilter.setAmount(2.f);
            } else {
                secondaryFilter.setAmount(2.f);
            }
            chain.add(pulseAnimation);
        } else {
            // Turning off zeroes the filter amount, then rebuilds the chain with the base filter
            // alone, which drops the pulse.
            if (mode == 0) {
                primaryFilter.setAmount(0.f);
            } else {
                secondaryFilter.setAmount(0.f);
            }
            resetOverlay();
        }
    }

    /**
     * Same sequence as setStrongPulse, but with speed and amount 1.
     */
    public void setWeakPulse(boolean on) {
        if (on) {
            resetOverlay();

            if (pulseAnimation != null) {
                pulseAnimation.stop();
                pulseAnimation.destroy();
                pulseAnimation = null;
            }

            if (pulseAnimation == null) {
                pulseAnimation = new PulseAnimation();
                pulseAnimation.setSpeed(1.f);
                pulseAnimation.start();
            }

            if (mode == 0) {
                primaryFilter.setAmount(1.f);
            } else {
                secondaryFilter.setAmount(1.f);
            }
            chain.add(pulseAnimation);
        } else {
            if (mode == 0) {
                primaryFilter.setAmount(0.f);
            } else {
                secondaryFilter.setAmount(0.f);
            }
            resetOverlay();
        }
    }

    public void setFalseColor(boolean on) {
        if (on) {
            // Passing false swaps the base filter for the overlay effect, so the LUT is appended
            // after the overlay.
            setOverlayActive(false);

            // The LUT is loaded once and reused. On any failure, lutEffect is left null, the chain
            // keeps only the overlay, and the next call tries loading again.
            if (lutEffect == null) {
                byte[] bytes = AssetUtil.load("lut/lut_false_color.dat");
                try {
                    LutLoader.LutData data = LutLoader.load(bytes);
                    lutEffect = new LutEffect();
                    lutEffect.setLut(data.getData(), false);
                    lutEffect.setSize(data.getSize());
                    lutEffect.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (lutEffect != null) {
                        lutEffect.stop();
                        lutEffect.destroy();
                    }
                    lutEffect = null;
                }
            }

            if (lutEffect != null) {
                chain.add(lutEffect);
            }
        } else {
            resetOverlay();
        }
    }

    /**
     * Passes true, which restores the base filter and removes the overlay, along with every other
     * effect.
     */
    public final void resetOverlay() {

        setOverlayActive(true);
    }

    // true restores the base filter, false switches the chain to the overlay effect
    public final void setOverlayActive(boolean active) {
        // Clearing both lists makes each call a full rebuild, dropping pulse and LUT effects added
        // earlier.
        List<Effect> effects = chain.getEffects();
        if (effects != null) {
            effects.clear();
        }
        List<Effect> overlays = chain.getOverlays();
        if (overlays != null) {
            overlays.clear();
        }

        if (active) {
            if (mode == 0) {
                // The base filter is restarted only when it is no longer active.
                if (!primaryFilter.isActive()) {
                    primaryFilter.start();
                }
                chain.add(primaryFilter);
            } else {
                if (!secondaryFilter.isActive()) {
                    secondaryFilter.start();
                }
                chain.add(secondaryFilter);
            }
            overlayActive = false;
        } else {
            if (mode == 0) {
                // Each overlay object is created once and reused across toggles; it is stopped
                // only in release.
                if (overlayEffect == null) {
                    overlayEffect = new OverlayEffect();
                    overlayEffect.start();
                }
                chain.add(overlayEffect);
            } else {
                if (secondaryOverlayEffect == null) {
                    secondaryOverlayEffect = new SecondaryOverlayEffect();
                    secondaryOverlayEffect.start();
                }
                chain.add(secondaryOverlayEffect);
            }
            overlayActive = true;
        }
    }

    @Override
    public void release() {
        // Base resources are freed first; then each effect that was created is stopped before it
        // is destroyed.
        super.release();

        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation.destroy();
        }

        if (overlayEffect != null) {
            overlayEffect.stop();
            overlayEffect.destroy();
        }

        if (secondaryOverlayEffect != null) {
            secondaryOverlayEffect.stop();
            secondaryOverlayEffect.destroy();
        }

        if (lutEffect != null) {
            lutEffect.stop();
            lutEffect.destroy();
        }

        if (primaryFilter != null) {
            primaryFilter.stop();
            primaryFilter.destroy();
        }
        if (secondaryFilter != null) {
            secondaryFilter.stop();
            secondaryFilter.destroy();
        }
    }

    @Override
    public void onRender() {
        // Only the mode's base filter is rendered here, whatever the chain currently holds.
        if (mode == 0) {
            primaryFilter.render(RenderParams.DEFAULT);
        } else {
            secondaryFilter.render(RenderParams.DEFAULT);
        }
    }
}
