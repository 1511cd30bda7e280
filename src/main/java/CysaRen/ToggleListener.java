/*
 * Confirmation handler that applies the chosen state to the current player, if there is one,
 * stores the value when the choice is enabled, and then passes null to displayGuiScreen.
 */
package CysaRen;

class ToggleListener implements ConfirmListener {
    final String value;
    final GuiController outer;

    ToggleListener(GuiController slot, String val1) {
        outer = slot;
        value = val1;
    }

    @Override
    public void onToggle(boolean enabled, int id) {
        // The client is read again from the singleton on every call, which overwrites the
        // controller's field.
        outer.client = GameClient.getInstance();
        if(outer.client.getPlayer() != null) {
            outer.client.getPlayer().setEnabled(enabled);
            HotbarStorage.replaceMatching(outer.client.getPlayer());
        }

        if(enabled) {
            // The value is stored only when the choice is enabled. A disabled choice leaves the
            // setting unchanged.
            outer.client.getSettings().setString(value);
        }

        outer.client.displayGuiScreen((GuiScreen)null);
    }
}
