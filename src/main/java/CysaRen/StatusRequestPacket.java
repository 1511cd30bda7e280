package CysaRen;

public class StatusRequestPacket extends Packet {

	@Override
	public void readData(PacketBuffer buf){
	}

	@Override
	public void writeData(PacketBuffer buf){
	}

	public void accept(ModelVisitor visitor){
		visitor.visitSecond(this);
	}

	@Override
	public boolean onTick(){
		return true;
	}

	@Override
	public void handle(WorldEventListener listener){
		accept((ModelVisitor)listener);
	}
}
