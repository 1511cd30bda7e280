/*
 * Chooses and builds the pieces of a generated structure from weighted, count-limited
 * BoundedCounter entries. registerAll binds each piece class to a name decoded at class load.
 * createSpawnList makes the counter list that the calling DungeonPiece keeps in its children
 * field. tryExtendPiece and tryExtendPieceFromEnd check depth, a 112-block distance from the
 * base's corner and the biomes, and only then add the result to the caller's list. tryPlacePiece
 * does the weighted pick and updates each counter's count and the base's structureType, so that
 * consecutive picks differ.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PieceRegistry
{
    /**
     * Holds the 13 decoded names, which registerAll reads by index.
     */
    private static final String[] registryNames;

    // The registry names are stored XOR-masked and decoded once on class load.
    static
    {
        String[] encoded = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "" };
        String[] names = new String[13];
        for (int n = 0; n < names.length; n++)
        {
            char[] arr = encoded[n].toCharArray();
            for (int k = 0; k < arr.length; k++)
            {
                int key;
                // The mask key depends only on the character's position modulo 5, so it repeats
                // every five characters; applying the same XOR again gives back the stored form.
                switch (k % 5)
                {
                    case 0:
                        key = 79;
                        break;
                    case 1:
                        key = 72;
                        break;
                    case 2:
                        key = 23;
                        break;
                    case 3:
                        key = 124;
                        break;
                    default:
                        key = 84;
                        break;
                }
                arr[k] = (char) (arr[k] ^ key);
            }
            names[n] = new String(arr).intern();
        }
        registryNames = names;
    }

    /**
     * Uses each of the 13 indices exactly once, though not in ascending order, so adding a class
     * means adding a matching encoded entry and index.
     */
    public static void registerAll()
    {
        EntityRegistry.registerComponent(RoomPiece.class, registryNames[8]);
        EntityRegistry.registerComponent(PatternedRoomPiece.class, registryNames[0]);
        EntityRegistry.registerComponent(HutStructurePiece.class, registryNames[4]);
        EntityRegistry.registerComponent(BuildingPiece.class, registryNames[6]);
        EntityRegistry.registerComponent(ChamberPiece.class, registryNames[11]);
        EntityRegistry.registerComponent(RandomRoomPiece.class, registryNames[1]);
        EntityRegistry.registerComponent(VillageHousePieceType.class, registryNames[5]);
        EntityRegistry.registerComponent(StructureRoomPiece.class, registryNames[12]);
        EntityRegistry.registerComponent(PlankHousePiece.class, registryNames[7]);
        EntityRegistry.registerComponent(DungeonPiece.class, registryNames[3]);
        EntityRegistry.registerComponent(TowerPieceType.class, registryNames[9]);
        EntityRegistry.registerComponent(SwampHutPiece.class, registryNames[2]);
        EntityRegistry.registerComponent(BuriedTreasurePieceType.class, registryNames[10]);
    }

    /**
     * A larger separation widens the random ranges: for RandomRoomPiece, separation 1 draws
     * between 2 + 1 = 3 and 4 + 2 = 6.
     */
    public static List createSpawnList(Random r, int separation)
    {
        int _b = Config.loopFlag;

		List<BoundedCounter> lst = Lists.newArrayList();
		lst.add(new BoundedCounter(RandomRoomPiece.class, 4, MathHelper.randomBetween(r, 2 + separation, 4 + separation * 2)));
		lst.add(new BoundedCounter(StructureRoomPiece.class, 20, MathHelper.randomBetween(r, 0 + separation, 1 + separation)));
		lst.add(new BoundedCounter(RoomPiece.class, 20, MathHelper.randomBetween(r, 0 + separation, 2 + separation)));
		lst.add(new BoundedCounter(VillageHousePieceType.class, 3, MathHelper.randomBetween(r, 2 + separation, 5 + separation * 3)));
		lst.add(new BoundedCounter(ChamberPiece.class, 15, MathHelper.randomBetween(r, 0 + separation, 2 + separation)));
		lst.add(new BoundedCounter(PatternedRoomPiece.class, 3, MathHelper.randomBetween(r, 1 + separation, 4 + separation)));
		lst.add(new BoundedCounter(HutStructurePiece.class, 3, MathHelper.randomBetween(r, 2 + separation, 4 + separation * 2)));
		lst.add(new BoundedCounter(PlankHousePiece.class, 15, MathHelper.randomBetween(r, 0, 1 + separation)));
		lst.add(new BoundedCounter(SwampHutPiece.class, 8, MathHelper.randomBetween(r, 0 + separation, 3 + separation * 2)));

		// Removal goes through the iterator so the list can shrink while it is walked; counters
		// whose limit came out 0 are dropped.
		Iterator<BoundedCounter> it = lst.iterator();
		while (it.hasNext())
		{
			BoundedCounter counter = it.next();
			if (counter.limit == 0)
			{
				it.remove();
				if (_b != 0) break;
			}
		}
		return lst;
    }

    /**
     * Returns the sum of every counter's index weight, counting counters already at their limit,
     * or -1 when no counter has a positive limit with its count below it; weights 4 and 20 with
     * one open counter give 24.
     */
    private static int countAvailableWeight(List list)
    {
        int _b = Config.loopFlag;

		boolean flag = false;
        int i = 0;
        for (Object o : list)
        {
            BoundedCounter counter = (BoundedCounter)o;

			try {
                if (counter.limit > 0 && counter.count < counter.limit)
                    flag = true;

			} catch (FormattedArgumentException _ex) {
				throw _ex;
			}
			i += counter.index;
			if (_b != 0) break;
        }
        return flag ? i : -1;
    }

	/**
	 * Dispatches on the counter's class to that piece's own factory; a class not listed here gives
	 * null, which tryPlacePiece treats like a failed placement.
	 */
	private static StructurePiece createPiece(DungeonPiece type, BoundedCounter counter, List list, Random r, int x, int y,
											  int z, Facing dir, int depth)
	{
		Class pieceClass = counter.type;
		StructurePiece stPi = null;
		if (pieceClass == RandomRoomPiece.class)
		{
			stPi = RandomRoomPiece.create(type, list, r, x, y, z, dir, depth);
		}
		else if (pieceClass == StructureRoomPiece.class)
		{
			stPi = StructureRoomPiece.createRoom(type, list, r, x, y, z, dir, depth);
		}
		else if (pieceClass == RoomPiece.class)
		{
			stPi = RoomPiece.create(type, list, r, x, y, z, dir, depth);
		}
		else if (pieceClass == VillageHousePieceType.class)
		{
			stPi = VillageHousePieceType.create(type, list, r, x, y, z, dir, depth);
		}
		else if (pieceClass == ChamberPiece.class)
		{
			stPi = ChamberPiece.create(type, list, r, x, y, z, dir, depth);
		}
		else if (pieceClass == PatternedRoomPiece.class)
		{
			stPi = PatternedRoomPiece.createPiece(type, list, r, x, y, z, dir, depth);
		}
		else if (pieceClass == HutStructurePiece.class)
		{
			stPi = HutStructurePiece.tryCreate(type, list, r, x, y, z, dir, depth);
		}
		else if (pieceClass == PlankHousePiece.class)
		{
			stPi = PlankHousePiece.create(type, list, r, x, y, z, dir, depth);
		}
		else if (pieceClass == SwampHutPiece.class)
		{
			stPi = SwampHutPiece.create(type, list, r, x, y, z, dir, depth);
		}
		return stPi;
	}

    private static StructurePiece tryPlacePiece(DungeonPiece type, List list, Random r, int x, int y, int z, Facing dir, int depth)
    {
        int _b = Config.loopFlag;

		// A result of 0 or -1 stops here, which also keeps r.nextInt below from receiving a
		// non-positive bound.
		int j = countAvailableWeight(type.children);

        try {
            if (j <= 0) return null;

		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}

		for (int n = 0; n < 5; n++) {
			int k = r.nextInt(j);
			Iterator<BoundedCounter> it = type.children.iterator();

			while (it.hasNext()) 
			{
				BoundedCounter counter = it.next();

				// Walks the cumulative weights until k goes negative: with weights 4, 20, 20 and k
				// = 10, the first leaves 6 and the second leaves -14, so the second counter is
				// chosen.
				k -= counter.index;
				if (k >= 0) 
				{
					if (_b != 0) break;
					continue;
				}

				// A used-up type, or a repeat of the last placed one, ends this attempt.
				try {
					if (!counter.hasCapacity(depth)) break;

					// The repeat rule is waived when only one counter is left, so a single
					// remaining type can still be placed twice in a row.
					if (counter == type.structureType && type.children.size() > 1)
						break;
				} catch (FormattedArgumentException _ex) {
					throw _ex;
				}

				// If the factory returns null, k stays negative, so the loop goes on to try each
				// following counter in order.
				StructurePiece stPi = createPiece(type, counter, list, r, x, y, z, dir, depth);

				try {
					if (stPi != null) {
						counter.count++;
						type.structureType = counter;

						// The counter is removed only as the method returns, so the iterator is
						// never advanced after the list changes.
						if (!counter.hasCapacity())
							type.children.remove(counter);

						return stPi;
					}

				} catch (FormattedArgumentException _ex) {
					throw _ex;
				}
				if (_b != 0) break;
			}
			if (_b != 0) break;
		}

		// Reached after all five draws fail; a null box from createIfClear leaves the method
		// returning null.
		StructureBoundingBox structureBoundingBox = BuildingPiece.createIfClear(type, list, r, x, y, z, dir);

        try {
            if (structureBoundingBox != null)
                return new BuildingPiece(type, depth, r, structureBoundingBox, dir);

		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}
		return null;
    }

    static StructurePiece tryExtendPiece(DungeonPiece base, List list, Random random, int x, int y, int z, Facing direction, int depth)
    {
		StructurePiece newComp;

        try {
            // A depth above 50 stops the expansion, which bounds how long a chain of placements
            // can grow.
            if (depth > 50)
                return null;

        } catch (FormattedArgumentException e) {
            throw e;
        }

        try {
            // Candidates must lie within 112 blocks of the base's minimum corner on both X and Z;
            // the placed piece gets depth + 1.
            if (Math.abs(x - base.getBoundingBox().minX) <= 112 && Math.abs(z - base.getBoundingBox().minZ) <= 112)
            {
                newComp = tryPlacePiece(base, list, random, x, y, z, direction, depth + 1);
                if (newComp != null)
                {
                    int middleX = (newComp.boundingBox.minX + newComp.boundingBox.maxX) / 2;
                    int middleZ = (newComp.boundingBox.minZ + newComp.boundingBox.maxZ) / 2;
                    int dimensionX = newComp.boundingBox.maxX - newComp.boundingBox.minX;
                    int dimensionZ = newComp.boundingBox.maxZ - newComp.boundingBox.minZ;
                    // The biome test uses a radius of half the larger side plus 4, centred on the
                    // piece: a piece spanning 10 on X and 6 on Z checks radius 9.
                    if (base.getWorld().containsBiomes(middleX, middleZ, (dimensionX > dimensionZ ? dimensionX : dimensionZ) / 2 + 4, ScatterFeature.spawnBiomes))
                    {
                        // An accepted piece is recorded in both the caller's list and the base's
                        // entities; a rejected one is discarded, though its counter was already
                        // charged in tryPlacePiece.
                        list.add(newComp);
                        base.entities.add(newComp);
                        return newComp;
                    } else
                    {
                        return null;
                    }
                } else
                {
                    return null;
                }
            } else
            {
                return null;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    static StructurePiece tryExtendPieceFromEnd(DungeonPiece type, List list, Random r, int x, int y, int z, Facing dir, int p)
    {
		StructurePiece stPi;

        try {
            // Unlike tryExtendPiece, the depth cap is relative to the base's own depth, and p is
            // passed to the new piece unchanged.
            if (p > 3 + type.depth)
                return null;

		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}

		try
		{
			if (Math.abs(x - type.getBoundingBox().minX) > 112 || Math.abs(z - type.getBoundingBox().minZ) > 112)
				return null;
		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}

		StructureBoundingBox structureBoundingBox = TowerPieceType.createBounds(type, list, r, x, y, z, dir);
		try {
			// Bounds whose minY is 10 or lower are rejected, as is a null result from
			// createBounds.
			if (structureBoundingBox != null && structureBoundingBox.minY > 10)
			{
				stPi = new TowerPieceType(type, p, r, structureBoundingBox, dir);
				int i1 = (stPi.boundingBox.minX + stPi.boundingBox.maxX) / 2;
				int j1 = (stPi.boundingBox.minZ + stPi.boundingBox.maxZ) / 2;
				int k1 = stPi.boundingBox.maxX - stPi.boundingBox.minX;
				int l1 = stPi.boundingBox.maxZ - stPi.boundingBox.minZ;
				int i2 = (k1 > l1 ? k1 : l1) / 2 + 4;

				if (!type.getWorld().containsBiomes(i1, j1, i2, ScatterFeature.spawnBiomes))
					return null;

				list.add(stPi);
				// Accepted towers go into the base's items list rather than its entities.
				type.items.add(stPi);
				return stPi;
			}
		} catch (FormattedArgumentException _ex) {
			throw _ex;
		}

		return null;
    }
}
