package com.payu.android.sdk.internal;

import android.os.Bundle;
import android.widget.ViewAnimator;

import java.util.HashMap;

/**
 * Shows one of the chooser's screens in the activity's view switcher: creates it the first time,
 * restores what it saved, pauses the one it leaves, and keeps the title and menu in step.
 */
public class ScreenController {
    public final ScreenStateMachine stateMachine;
    public final ItemTriple<ScreenView> views;
    public final ScreenState initialState;
    public ScreenState currentState;
    public ViewAnimator viewSwitcher;
    public HashMap<ScreenState, Bundle> savedStates = new HashMap<>();
    public ActionBarTitleListener titleListener;
    public MenuInvalidator menuInvalidator;
    public boolean live;

    public ScreenController(ScreenStateMachine stateMachine, ItemTriple<ScreenView> views, ScreenState initialState) {
        this.stateMachine = stateMachine;
        this.views = views;
        this.initialState = initialState;
    }

    public ScreenState getCurrentState() {
        return currentState;
    }

    public Optional<ScreenView> getCurrentView() {
        return currentState == null ? Optional.<ScreenView>absent() : Optional.of(stateMachine.viewFor(currentState));
    }

    public void showState(ScreenState state) {
        boolean wasLive = live;
        if (currentState != null && currentState != state) {
            ScreenView leaving = stateMachine.viewFor(currentState);
            savedStates.put(currentState, leaving.saveState());
            leaving.onHideView();
            pause();
        }
        ScreenView view = stateMachine.viewFor(state);
        if (!view.created) {
            view.onCreateView();
        }
        if (viewSwitcher != null) {
            if (view.getParent() == null) {
                viewSwitcher.addView(view);
            }
            viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(view));
        }
        Bundle saved = savedStates == null ? null : savedStates.get(state);
        if (saved != null) {
            view.onRestoreState(saved);
        }
        currentState = state;
        if (wasLive) {
            resumeState(state);
        } else {
            updateTitleAndMenu(view);
        }
    }

    /**
     * Makes the shown screen live: it listens to the bus and loads its content. (The screens name
     * this step onPauseView, and the step that stops them onResumeView.)
     */
    public void resumeState(ScreenState state) {
        if (state == null) {
            return;
        }
        ScreenView view = stateMachine.viewFor(state);
        if (!live) {
            view.onPauseView();
            live = true;
        }
        updateTitleAndMenu(view);
    }

    private void updateTitleAndMenu(ScreenView view) {
        if (titleListener != null) {
            titleListener.setTitle(view.getTitle().orNull());
        }
        if (menuInvalidator != null) {
            menuInvalidator.invalidateMenu();
        }
    }

    public void pause() {
        if (currentState != null && live) {
            stateMachine.viewFor(currentState).onResumeView();
        }
        live = false;
    }
}
