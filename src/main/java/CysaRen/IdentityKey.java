package CysaRen;

/** A key that stands for a thing by a few numbers: two keys with equal numbers are equal and hash alike. */
interface IdentityKey {
}
