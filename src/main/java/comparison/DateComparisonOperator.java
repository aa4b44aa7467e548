/*
 * Date checks built on the numeric operator. Before and after map to less-than and greater-than.
 * The range checks build a bound parameter from a formatted timestamp and pass it to isBetween,
 * whose lower bound is inclusive and upper bound exclusive.
 */
package comparison;

import java.text.SimpleDateFormat;
import java.util.Date;

import operands.ComparisonParameter;
import operands.ComparisonValue;

public class DateComparisonOperator<T extends Comparable<T> & ComparisonValue<Double>> extends NumericComparisonOperator<T> {

    //Format as date and time of day
    private Object formatDate(Date date){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return df.format(date);
    }

    private Object formatRelativeDate(T value){
        // 86,400,000 ms; the product fits in int before it is widened to long.
        long millisInADay = 60*60*24*1000;
        long dateValue = (long) (value.getValue()+ millisInADay);
        return formatDate(new Date(dateValue));
    }

    public boolean isAfter(T value, T relativeValue){
        return isGreaterThan(value, relativeValue);
    }

    public boolean isBefore(T value, T relativeValue){
        return isLessThan(value, relativeValue);
    }

    public boolean isInTheLast(T value, T relativeValue){
        Object currentDateStr = formatDate(new Date());
       // The range runs from relativeValue up to the current time.
       return isBetween(value, relativeValue, (T) new ComparisonParameter(currentDateStr,
               "absolute","inTheLast"));
    }

    public boolean isInTheNext(T value, T relativeValue){
        Object currentDateStr = formatDate(new Date());
        // The range runs from the current time up to relativeValue.
        return isBetween(value, (T) new ComparisonParameter(currentDateStr,
                "absolute", "inTheNext"), relativeValue);
    }

    public boolean isOn(T value, T relativeValue){
        Object currentDateStr = formatRelativeDate(relativeValue);
        // The range runs from relativeValue to one day later, e.g. a value of 0 ms gives an upper
        // bound at 86,400,000 ms.
        return isBetween(value, relativeValue, (T) new ComparisonParameter(currentDateStr,
                "absolute", "on"));
    }

}
