/*
 * Targeting task that takes the target the sensing entity already holds instead of searching, and
 * runs only while such a target exists.
 */
package CysaRen;

public class SeekTargetTask
  extends NearestTargetTask
{
  private final SensingEntity sensor;
  
  public SeekTargetTask(SensingEntity sensor)
  {
    super(sensor, TargetEntity.class, 8.0F);
    this.sensor = sensor;
  }
  
  @Override
  public boolean shouldExecute()
  {
    try
    {
      if (this.sensor.hasTarget())
      {
        this.target = this.sensor.getTarget();
        return true;
      }
    }
    catch (FlowException localFlowException)
    {
      throw localFlowException;
    }
    return false;
  }
}
