/*
 * Button on the skin options screen bound to one EntityFlag. The screen supplies its label for
 * that flag, and the button keeps both the screen and the flag.
 */
package CysaRen;

class ScopedEntry extends ButtonWidget {
    final EntityFlag source;
    final SkinOptionsScreen owner;

    ScopedEntry(SkinOptionsScreen owner, int par2, int par3, int par4, int par5, int par6, EntityFlag source) {
        super(par2, par3, par4, par5, par6, owner.getButtonLabel(source));
        this.owner = owner;
        this.source = source;
    }
}
