/*
 * Gives each thread its own PoolAllocator, built with arguments 300 and 2000 on first access.
 */
package CysaRen;

final class ThreadLocalBufferPool extends ThreadLocal {

    public PoolAllocator createBuffer() {
		return new PoolAllocator(300, 2000);
	}

	@Override
	public Object initialValue() {
		return this.createBuffer();
	}
}
