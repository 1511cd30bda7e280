/*
 * Identity key that compares by its int id alone, so two keys with the same id are equal and hash
 * alike.
 */
package CysaRen;

public class EntityIdKey
  implements IdentityKey
{
  private int id;

  public EntityIdKey(int id)
  {
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof EntityIdKey)) {
      return false;
    }
    return ((EntityIdKey)o).id == this.id;
  }

  @Override
  public int hashCode() {
    return this.id;
  }
}
