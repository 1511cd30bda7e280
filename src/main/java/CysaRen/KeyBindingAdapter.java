/*
 * Turns raw input events into press and release calls on a KeyBindingManager. Every handler builds
 * a lookup key from the event's code, asks the owner's binding table for the Listener stored under
 * it, and forwards a down event to press and an up event to release. Events with no binding are
 * ignored. Keyboard codes, mouse buttons, controller inputs and code pairs each use their own key
 * class, and controller buttons, positive axes, negative axes and POV inputs are further told
 * apart by a VariantHolder kind.
 */
package CysaRen;

import input.InputAdapter;

class KeyBindingAdapter extends InputAdapter {

  /**
   * Manager whose bindings are read and whose press and release methods receive each matched
   * listener.
   */
  final KeyBindingManager owner;

    private KeyBindingAdapter(KeyBindingManager owner) {
    this.owner = owner;
  }

    @Override
    public boolean isActive() {
    // Returns true unconditionally; the adapter has no state that would switch it off.
    return true;
  }

    @Override
    public void keyDown(int keyCode, char character) {
        // The character is ignored; only the key code selects the binding.
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new EntityIdKey(keyCode));
        if (listener != null) {
      this.owner.press(listener);
    }
  }

    @Override
    public void keyUp(int keyCode, char character) {
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new EntityIdKey(keyCode));
        if (listener != null) {
      this.owner.release(listener);
    }
  }

    @Override
    public void mouseDown(int button, int x, int y) {
        // The pointer position plays no part in the lookup; only the button number does.
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new WrappedIntKey(button));
        if (listener != null) {
      this.owner.press(listener);
    }
  }

    @Override
    public void mouseUp(int button, int x, int y) {
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new WrappedIntKey(button));
        if (listener != null) {
      this.owner.release(listener);
    }
  }

    @Override
    public void buttonDown(int code) {
        // The BUTTON kind is part of the key, setting it apart from axis and POV keys built from
        // the same code.
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new VariantHolder(code, VariantHolder.BUTTON));
        if (listener != null) {
      this.owner.press(listener);
    }
  }

    @Override
    public void buttonUp(int code) {
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new VariantHolder(code, VariantHolder.BUTTON));
        if (listener != null) {
      this.owner.release(listener);
    }
  }

    @Override
    public void axisPositiveDown(int code) {
        // Positive and negative directions of one axis use separate kinds, so each direction can
        // carry its own binding.
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new VariantHolder(code, VariantHolder.AXIS_POSITIVE));
        if (listener != null) {
      this.owner.press(listener);
    }
  }

    @Override
    public void axisPositiveUp(int code) {
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new VariantHolder(code, VariantHolder.AXIS_POSITIVE));
        if (listener != null) {
      this.owner.release(listener);
    }
  }

    @Override
    public void axisNegativeDown(int code) {
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new VariantHolder(code, VariantHolder.AXIS_NEGATIVE));
        if (listener != null) {
      this.owner.press(listener);
    }
  }

    @Override
    public void axisNegativeUp(int code) {
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new VariantHolder(code, VariantHolder.AXIS_NEGATIVE));
        if (listener != null) {
      this.owner.release(listener);
    }
  }

    @Override
    public void povDown(int code) {
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new VariantHolder(code, VariantHolder.POV));
        if (listener != null) {
      this.owner.press(listener);
    }
  }

    @Override
    public void povUp(int code) {
        // The count is read first and written back only when Entity.countFlag is non-zero; in that
        // case it grows by one per POV release, whether or not a binding matched.
        int count = KeyBindingManager.callCount;
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new VariantHolder(code, VariantHolder.POV));
        if (listener != null) {
      this.owner.release(listener);
    }

        if (Entity.countFlag != 0) {
            count++;
            KeyBindingManager.callCount = count;
        }
  }

    @Override
    public void pairDown(int first, int second) {
        // Both numbers go into one key, so a pair binding matches only this exact first and second
        // value.
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new FixedHeightPiece(first, second));
        if (listener != null) {
      this.owner.press(listener);
    }
  }

    @Override
    public void pairUp(int first, int second) {
        Listener listener = (Listener) KeyBindingManager.getBindings(this.owner
              ).get(new FixedHeightPiece(first, second));
        if (listener != null) {
      this.owner.release(listener);
    }
  }

    /**
     * Package-visible route to the private constructor; the second argument is not used.
     */
    KeyBindingAdapter(KeyBindingManager owner,
      KeyBindingAdapter ignored) {
    this(owner);
  }
}
