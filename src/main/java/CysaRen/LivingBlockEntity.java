package CysaRen;

/**
 * The block entity that the block-entity render dispatcher registers under the name LivingEntity, a name the
 * living entity already holds; nothing else of it stands in the first commit.
 */
public class LivingBlockEntity extends BlockEntity {
}
