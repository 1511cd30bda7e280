/*
 * Mutable holder that bundles an ItemStack owner with a label string and a value string.
 */
package CysaRen;

class RequestHolder {
    public ItemStack owner;
    public String label;
    public String value;

    public RequestHolder(ItemStack owner, String label, String value){
        this.owner = owner;
        this.label = label;
        this.value = value;
    }
}
