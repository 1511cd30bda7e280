package CysaRen;

/** Where a rail cart may stand: on any of the rail blocks. */
public class PlacementRules {
   /** Whether state is a rail a cart may be placed on and run along. */
   public static boolean canPlaceOn(BlockState state) {
      return state == Blocks.rail || state == Blocks.goldenRail || state == Blocks.detectorRail || state == Blocks.activatorRail;
   }
}
