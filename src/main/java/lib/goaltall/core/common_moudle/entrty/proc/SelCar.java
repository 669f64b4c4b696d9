/*
 * Pairs one SelCarList with one SelDriverList, set through the constructor or the setters. The
 * fields are package-private, so same-package code can also change them directly.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

public class SelCar  {
    SelCarList car;
    SelDriverList driver;

    public SelCar(SelCarList car, SelDriverList driver) {
        this.car = car;
        this.driver = driver;
    }

    public SelCarList getCar() {
        return car;
    }

    public void setCar(SelCarList car) {
        this.car = car;
    }

    public SelDriverList getDriver() {
        return driver;
    }

    public void setDriver(SelDriverList driver) {
        this.driver = driver;
    }

}
