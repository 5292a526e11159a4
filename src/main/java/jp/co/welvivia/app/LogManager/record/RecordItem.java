/*
 * One immutable row of the drive history list: an int id and a row number plus four strings, all
 * fixed once in the constructor.
 */
package jp.co.welvivia.app.LogManager.record;

/**
 * 走行履歴リストの1行.
 */
final class RecordItem
{
	final int historyId;
	final int number;
	final String driveTime;
	final String pastTime;
	final String distance;
	final String fuelAverage;
	
	RecordItem(int historyId, int number, String driveTime, String pastTime, String distance, String fuelAverage)
	{
		this.historyId = historyId;
		this.number = number;
		this.driveTime = driveTime;
		this.pastTime = pastTime;
		this.distance = distance;
		this.fuelAverage = fuelAverage;
	}
}
